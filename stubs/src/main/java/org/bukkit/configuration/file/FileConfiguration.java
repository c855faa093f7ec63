// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration extends ConfigurationSection {
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream stream = new FileInputStream(file)) {
			load(stream);
		}
	}

	public void load(InputStream stream) throws InvalidConfigurationException {
		try {
			Object root = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
			if (root != null) {
				// Stores the parsed maps directly, unlike Bukkit, which copies them into sections
				// and reads the header.
				map = (Map<?, ?>) root;
			}
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}
}
