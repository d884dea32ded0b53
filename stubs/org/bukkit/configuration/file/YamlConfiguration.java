// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.bukkit.configuration.*;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends ConfigurationSection {
	public YamlConfiguration() { super(new LinkedHashMap<>()); }

	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			Object root = new Yaml().load(in);
			// A scalar or list top level gives an empty map; Bukkit throws
			// InvalidConfigurationException.
			map = root instanceof Map ? (Map<String, Object>) root : new LinkedHashMap<>();
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}
	public void save(File file) throws IOException {
		try (Writer out = java.nio.file.Files.newBufferedWriter(file.toPath())) {
			new Yaml().dump(map, out);
		}
	}
}
