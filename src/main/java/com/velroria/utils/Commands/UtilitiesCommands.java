/*
 * Serves a set of chat commands that print configured text. For each command name, a boolean under
 * enabled_commands in the main config gates it, and its lines come from
 * Command-Messages.<name>.message in the messages config, with & colour codes translated. The
 * links command instead opens a commandsGUI for a player. The plugin class registers a separate
 * instance for each command name, all sharing the same core.
 */
package com.velroria.utils.Commands;

import com.velroria.utils.Inventory.commandsGUI;
import com.velroria.utils.Utilities;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UtilitiesCommands implements CommandExecutor {
	
	/**
	 * Read on every call through getConfig and getmessagesConfig, so a reload takes effect on the
	 * next command without registering the executors again.
	 */
	private final Utilities core;
	
	public UtilitiesCommands(Utilities core) {
		this.core = core;
	}

	/**
	 * Finds the loaded plugin through Bukkit's plugin registry rather than through the core field,
	 * so it needs no UtilitiesCommands instance.
	 */
	public static Utilities getInstance() {
		return JavaPlugin.getPlugin(Utilities.class);	
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Each block checks the enable flag before the name, so a command whose flag is off skips
		// its block, and if no later block matches, control reaches the final return false.
		if (core.getConfig().getBoolean("enabled_commands.website"))
			if ((cmd.getName().equalsIgnoreCase("website"))) {
				// Bukkit's getStringList gives an empty list when the path holds no list, so the
				// command then sends nothing yet still returns true.
				List<String> website = core.getmessagesConfig().getStringList("Command-Messages.website.message");
				for (String websiteline : website){
					// Turns &-prefixed codes such as &a into the section-sign colour codes the
					// client renders, one chat message per configured line.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', websiteline));
				}
				// Returning true tells Bukkit the command was handled, so it shows no usage text.
				return true;
			}
				
		if(core.getConfig().getBoolean("enabled_commands.store"))
			if((cmd.getName().equalsIgnoreCase("store"))) {
				List<String> store = core.getmessagesConfig().getStringList("Command-Messages.store.message");
				for(String storeline : store) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', storeline));
				}
				return true;
			}
				
		if (core.getConfig().getBoolean("enabled_commands.discord"))
			if ((cmd.getName().equalsIgnoreCase("discord"))) {
				List<String> discord = core.getmessagesConfig().getStringList("Command-Messages.discord.message");
				for (String discordline : discord){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', discordline));
				}
				return true;
			}
				
				
				// The remaining text blocks repeat this pattern; each has its own flag key and
				// message path, both built from the command name.
				if (core.getConfig().getBoolean("enabled_commands.facebook"))
					if ((cmd.getName().equalsIgnoreCase("facebook"))) {
						List<String> facebook = core.getmessagesConfig().getStringList("Command-Messages.facebook.message");
						for (String facebookline : facebook){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', facebookline));
						}
						return true;
					}
					
					if (core.getConfig().getBoolean("enabled_commands.instagram"))
					if ((cmd.getName().equalsIgnoreCase("instagram"))) {
						List<String> instagram = core.getmessagesConfig().getStringList("Command-Messages.instagram.message");
						for (String instagramline : instagram){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instagramline));
						}
						return true;
					}
					
					if (core.getConfig().getBoolean("enabled_commands.twitter"))
					if ((cmd.getName().equalsIgnoreCase("twitter"))) {
						List<String> twitter = core.getmessagesConfig().getStringList("Command-Messages.twitter.message");
						for (String twitterline : twitter){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', twitterline));
						}
						return true;
					}
					
					if (core.getConfig().getBoolean("enabled_commands.youtube"))
					if ((cmd.getName().equalsIgnoreCase("youtube"))) {
						List<String> youtube = core.getmessagesConfig().getStringList("Command-Messages.youtube.message");
						for (String youtubeline : youtube){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', youtubeline));
						}
						return true;
					}
					
					if (core.getConfig().getBoolean("enabled_commands.teamspeak"))
					if ((cmd.getName().equalsIgnoreCase("teamspeak"))) {
						List<String> teamspeak = core.getmessagesConfig().getStringList("Command-Messages.teamspeak.message");
						for (String teamspeakline : teamspeak){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', teamspeakline));
						}
						return true;
					}
					
					if (core.getConfig().getBoolean("enabled_commands.reddit"))
					if ((cmd.getName().equalsIgnoreCase("reddit"))) {
						List<String> reddit = core.getmessagesConfig().getStringList("Command-Messages.reddit.message");
						for (String redditline : reddit){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', redditline));
						}
						return true;
					}
					
					if (core.getConfig().getBoolean("enabled_commands.skype"))
					if ((cmd.getName().equalsIgnoreCase("skype"))) {
						List<String> skype = core.getmessagesConfig().getStringList("Command-Messages.skype.message");
						for (String skypeline : skype){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', skypeline));
						}
						return true;
					}
					
					if (core.getConfig().getBoolean("enabled_commands.steam"))
					if ((cmd.getName().equalsIgnoreCase("steam"))) {
						List<String> steam = core.getmessagesConfig().getStringList("Command-Messages.steam.message");
						for (String steamline : steam){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', steamline));
						}
						return true;
					}
					
					 // Unlike the text commands, links needs a Player, because the GUI is created
					 // for one.
					 if (core.getConfig().getBoolean("enabled_commands.links"))
				      if ((cmd.getName().equalsIgnoreCase("links"))) {
				        if (!(sender instanceof Player)) {
				          sender.sendMessage("[ERROR] Only players can use this command!");
				          // Returns true so a console sender sees only the error line and no usage
				          // text.
				          return true;
				        }
				        Player p = (Player)sender;
				        
				        new commandsGUI(p);
					 }
				// Reached when no enabled block matched the command name, and also after the links
				// GUI is created.
				return false;

	}
}
