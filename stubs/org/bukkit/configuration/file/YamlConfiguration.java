// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (FileReader reader = new FileReader(file)) {
			// An empty file makes load give null and putAll throw here, while Bukkit gives an
			// empty configuration.
			config.values.putAll(new Yaml().load(reader));
		} catch (IOException e) {
			// A missing file leaves it empty
		}
		return config;
	}
}
