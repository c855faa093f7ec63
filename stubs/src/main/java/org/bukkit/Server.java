// Stand-in for the Bukkit server API.
// Enables the plug-in, lets an op join, then runs typed lines: "/..." as the player, else as the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
	private JavaPlugin plugin;

	public ConsoleCommandSender getConsoleSender() {
		return consoleSender;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Not in Bukkit's Server interface: it points Bukkit at this server, builds plugin.yml's main
	 * class reflectively and enables it.
	 */
	public void enable() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		String main = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.setEnabled(true);
	}

	public void join(Player player) throws ReflectiveOperationException {
		System.out.println(player.getName() + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Looks up only this plug-in's commands by exact name, with no aliases, unlike Bukkit's
	 * command map.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable();
		Player player = new Player("Steve", true);
		server.join(player);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			try {
				if (line.startsWith("/")) {
					server.dispatchCommand(player, line.substring(1));
				} else if (!line.trim().isEmpty()) {
					server.dispatchCommand(server.consoleSender, line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
