// Bukkit stand-in: values by whole path, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.TreeMap;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	TreeMap<String, Object> values = new TreeMap<>();

	public void set(String path, Object value) {
		values.put(path, value);
	}

	// Also true for a path with values below it
	public boolean contains(String path) {
		return values.containsKey(path) || !values.subMap(path + ".", path + "/").isEmpty();
	}

	public int getInt(String path) {
		return (Integer) values.getOrDefault(path, 0);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			new Yaml().dump(values, writer);
		}
	}
}
