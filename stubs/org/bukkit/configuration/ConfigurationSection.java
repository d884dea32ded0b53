// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	protected Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	/**
	 * Paths are plain keys here; Bukkit splits them on dots into nested sections.
	 */
	public Object get(String path) { return map.get(path); }
	public void set(String path, Object value) { map.put(path, value); }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) { return (List<String>) get(path); }
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) get(path)) : null;
	}
	public ConfigurationSection createSection(String path) {
		set(path, new LinkedHashMap<>());
		return getConfigurationSection(path);
	}
}
