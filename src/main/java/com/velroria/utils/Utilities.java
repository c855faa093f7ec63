/*
 * Main plugin class. On enable it binds each link command to its own UtilitiesCommands and the
 * "command" command to GUICommand, writes the default config and extra YAML files into the data
 * folder, loads messages.yml and inventory.yml, registers a PlayerUpdateChecker listener, and
 * stores itself in the static plugin field. When the UpdateChecker connects, it reports to the
 * console whether a newer version exists. It also handles the endlessutilities command, whose
 * reload argument re-reads all three files.
 */
package com.velroria.utils;

import com.velroria.utils.Commands.GUICommand;
import com.velroria.utils.Commands.UtilitiesCommands;
import com.velroria.utils.UpdateChecker.PlayerUpdateChecker;
import com.velroria.utils.UpdateChecker.UpdateChecker;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Utilities extends JavaPlugin {
	
	private UpdateChecker checker;

	/**
	 * Kept so that the reload branch of onCommand re-parses the same paths that createFiles set
	 * up.
	 */
	private File messagesf;
	private File inventoryf;
	
	/**
	 * Served by the getters and replaced with new objects on reload, so callers should fetch them
	 * through the getters each time rather than keep a reference.
	 */
	private FileConfiguration messages;
	private FileConfiguration inventory;
	
	/**
	 * Set near the end of onEnable, so it is null until then.
	 */
	public static Utilities plugin;
	
	/**
	 * Substituted for %pluginversion% in the help lines; separate from the plugin.yml version
	 * printed to the console.
	 */
	String pluginVersion =  "1.4 - Steam /cmd & GUI Beta Edition";	
	
	public String commandGUI;
	

	public void onEnable()
	  {
	    PluginDescriptionFile pluginDescription = getDescription();
	    // All four log lines print before any command, file or update work has run.
	    getLogger().info("EndlessUtilities V" + pluginDescription.getVersion() + " starting...");
	    getLogger().info("EndlessUtilities V" + pluginDescription.getVersion() + " loading commands and config files...");
	    getLogger().info("EndlessUtilities V" + pluginDescription.getVersion() + " started!");
	    getLogger().info("EndlessUtilities V" + pluginDescription.getVersion() + " checking for updates...");

	    // Bukkit's getCommand returns null for a name not declared in plugin.yml, so each name
	    // here must be declared there or enabling stops with a NullPointerException.
	    getCommand("website").setExecutor(new UtilitiesCommands(this));
	    getCommand("store").setExecutor(new UtilitiesCommands(this));
	    getCommand("discord").setExecutor(new UtilitiesCommands(this));
	    getCommand("facebook").setExecutor(new UtilitiesCommands(this));
	    getCommand("instagram").setExecutor(new UtilitiesCommands(this));
	    getCommand("twitter").setExecutor(new UtilitiesCommands(this));
	    getCommand("youtube").setExecutor(new UtilitiesCommands(this));
	    getCommand("teamspeak").setExecutor(new UtilitiesCommands(this));
	    getCommand("reddit").setExecutor(new UtilitiesCommands(this));
	    getCommand("skype").setExecutor(new UtilitiesCommands(this));
	    getCommand("steam").setExecutor(new UtilitiesCommands(this));
	    getCommand("links").setExecutor(new UtilitiesCommands(this));
	    getCommand("command").setExecutor(new GUICommand());

	    
	    // Copies the bundled config.yml only when none exists yet, so an edited file is kept.
	    saveDefaultConfig();
	    
	    setEnabled(true);
	    // Until this runs, getmessagesConfig and getinventoryConfig return null.
	    createFiles();
	    
	    registerEvents();
	    
	    plugin = this;
	    checker = new UpdateChecker(this);
	    // The console report appears only when the checker is connected; otherwise nothing about
	    // updates is printed.
	    if (checker.isConnected()) {
	        if (checker.hasUpdate()) {
	            getServer().getConsoleSender().sendMessage("------------------------");
	            getServer().getConsoleSender().sendMessage("EndlessUtilities is outdated!");
	            getServer().getConsoleSender().sendMessage("Newest version: " + checker.getLatestVersion());
	            getServer().getConsoleSender().sendMessage("Your version: " + plugin.getDescription().getVersion());
	            getServer().getConsoleSender().sendMessage("Please Update Here: https://www.spigotmc.org/resources/59570");
	            getServer().getConsoleSender().sendMessage("------------------------");
	        } else {
	            getServer().getConsoleSender().sendMessage("------------------------");
	            getServer().getConsoleSender().sendMessage("EndlessUtilities is up to date!");
	            getServer().getConsoleSender().sendMessage("------------------------");
	        }
	    }
	  }

	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerUpdateChecker(this), this);
	}
	
	public String getPrefix() {
		// Read and colour-translated on every call, so a reloaded prefix applies immediately.
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
	}
	
	public FileConfiguration getmessagesConfig() {
	    return messages;
	}
	  
	public FileConfiguration getinventoryConfig() {
	    return inventory;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
	    // Bukkit routes a command here only when no other executor is set for it, which after
	    // onEnable holds for endlessutilities.
	    if ((cmd.getName().equalsIgnoreCase("endlessutilities")))
	    {
	      if (args.length == 0)
	      {
	        getmessagesConfig().getStringList("Help.command");
	        for (String line : getmessagesConfig().getStringList("Help.command"))
	        {
	        	   // Each help line gets %version% replaced with the server's Bukkit version
	        	   // string and %pluginversion% with pluginVersion before colour translation.
	        	   line = line.replace("%version%", Bukkit.getBukkitVersion());
	        	   line = line.replace("%pluginversion%", pluginVersion);
	        	  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
	        }
	        return false;
	      }
	      if (args[0].equalsIgnoreCase("reload"))
	      {
	        reloadConfig();
	        // loadConfiguration builds a new object from the file and logs, rather than throws,
	        // when the file cannot be read or parsed.
	        messages = YamlConfiguration.loadConfiguration(messagesf);
	        inventory = YamlConfiguration.loadConfiguration(inventoryf);

	        // The prefix is fetched after reloadConfig, so a changed prefix already shows in this
	        // reply.
	        sender.sendMessage(getPrefix() + ChatColor.translateAlternateColorCodes('&', getmessagesConfig().getString("Messages.config-reload")));
	      }
	      else
	      {
	        // Any first argument other than reload or help gets the unknown-command message;
	        // further arguments are ignored.
	        if (args[0].equalsIgnoreCase("help"))
	        {
	          getmessagesConfig().getStringList("Help.command-help");
	          for (String line : getmessagesConfig().getStringList("Help.command-help"))
	          {
	        	  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
	          }
	          return false;

	        }
	        
	        String message = getmessagesConfig().getString("Help.unknown-command");
	        // Unlike the reload reply, this message takes the prefix through a %prefix%
	        // placeholder inside its own text.
	        message = message.replace("%prefix%", getPrefix());
	        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));

	      }
	    }
	    return false;
	  }

	private void createFiles()
	  {
	    messagesf = new File(getDataFolder(), "messages.yml");
	    inventoryf = new File(getDataFolder(), "inventory.yml");

	    if (!messagesf.exists())
	    {
	    	// Creates the data folder when missing before saveResource copies the bundled file,
	    	// which only happens for a missing file, so edits survive restarts.
	    	messagesf.getParentFile().mkdirs();
	    	saveResource("messages.yml", false);
	    }
	    if (!inventoryf.exists())
	    {
	    	inventoryf.getParentFile().mkdirs();
	    	saveResource("inventory.yml", false);
	    }

	    messages = new YamlConfiguration();
	    inventory = new YamlConfiguration();
	    try
	    {
	    	// A failure prints the stack trace and leaves both configs as created; an error in
	    	// messages.yml also skips loading inventory.yml.
	    	messages.load(messagesf);
	    	inventory.load(inventoryf);
	    	
	    } catch (IOException | InvalidConfigurationException e) { e.printStackTrace();
	    }

	  }

}
