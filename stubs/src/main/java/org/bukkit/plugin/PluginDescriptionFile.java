// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Set;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
	private final YamlConfiguration yaml = new YamlConfiguration();

	public PluginDescriptionFile(InputStream stream) {
		try {
			yaml.load(stream);
		} catch (InvalidConfigurationException e) {
			// Bukkit throws its checked InvalidDescriptionException instead.
			throw new IllegalArgumentException(e);
		}
	}

	public String getName() {
		return yaml.getString("name");
	}

	public String getVersion() {
		return yaml.getString("version");
	}

	public String getMain() {
		return yaml.getString("main");
	}

	public Set<String> getCommands() {
		// Gives names only; Bukkit returns each command's settings map.
		return yaml.getConfigurationSection("commands").getKeys(false);
	}
}
