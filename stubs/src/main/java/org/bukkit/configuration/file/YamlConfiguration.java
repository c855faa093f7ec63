// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			// Prints the trace; Bukkit logs a severe message.
			e.printStackTrace();
		}
		return config;
	}
}
