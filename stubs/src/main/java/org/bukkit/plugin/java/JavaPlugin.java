// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private static JavaPlugin instance;
	private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	public JavaPlugin() {
		for (String name : description.getCommands()) {
			commands.put(name, new PluginCommand(name, this));
		}
		instance = this;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// Returns the most recently constructed plug-in; Bukkit finds it by class loader.
		return clazz.cast(instance);
	}

	public void onEnable() {
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			// Disabling runs nothing; Bukkit would call onDisable.
			if (enabled) {
				onEnable();
			}
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(getDataFolder(), resourcePath);
		// An existing file is skipped silently; Bukkit logs a warning.
		if (replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream stream = getResource(resourcePath)) {
				Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// No defaults from the jar's config.yml are attached, unlike Bukkit.
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
	}
}
