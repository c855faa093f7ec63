// Stand-in for the Bukkit server API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected Map<?, ?> map = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			// Converts every element; Bukkit keeps only strings and primitive wrappers.
			for (Object line : (List<?>) value) {
				list.add(String.valueOf(line));
			}
		}
		return list;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public Set<String> getKeys(boolean deep) {
		// Ignores deep and gives only top-level keys; Bukkit adds nested paths when it is true.
		return (Set<String>) map.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) {
			return null;
		}
		ConfigurationSection section = new ConfigurationSection();
		section.map = (Map<?, ?>) value;
		return section;
	}
}
