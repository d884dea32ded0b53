/*
 * Keeps one YAML file from the plugin's data folder in memory. loadConfig points configFile at
 * that file and reads it into myConfig, creating an empty file first if none exists, and
 * saveConfig writes myConfig back. The static get and getRecipe fill defaults into any section
 * where the path holds nothing, so a later save writes those defaults out.
 */
package me.seltatec.Dependencies;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class IConfig {
	/////////////////////////////
	//Stores Config Data as YamlConfigurations

	private YamlConfiguration myConfig;
	private File configFile;
	private final JavaPlugin plugin;

	public YamlConfiguration getConfig() {
		return myConfig;
	}

	public YamlConfiguration getConfig(String filename) {
		loadConfig(filename);
		return myConfig;
	}

	public void saveConfig() {
		try {
			myConfig.save(configFile);
		}
		catch (Exception e) { }
	}

	public File getConfigFile() {
		return configFile;
	}

	public void loadConfig() {
		loadConfig("config.yml");
	}

	public void loadConfig(String filename) {
		//Gets the file path
		String filepath = plugin.getDataFolder().toString()+File.separator+filename;
		configFile = new File(plugin.getDataFolder(), filename);

		//If the file exists, store it into a YamlConfiguration
		if (configFile.exists()) {
			myConfig = new YamlConfiguration();
			try {
				myConfig.load(configFile);
			} catch (IOException | InvalidConfigurationException e) {
				//Leaves the unreadable file unsaved
				e.printStackTrace();
				// With configFile null, saveConfig's save throws into its empty catch, so the
				// unreadable file is never overwritten.
				configFile = null;
			}
		}

		//If the file does not exist, create an empty file and load it
		else {
			try {
				plugin.getDataFolder().mkdir();
				PrintWriter writer = new PrintWriter(filepath, "UTF-8");
				writer.println();
				writer.close();
				Bukkit.getLogger().info("Created File");
				loadConfig(filename);
			} catch (FileNotFoundException | UnsupportedEncodingException e) {
				// configFile already names the missing file here, while myConfig keeps its old
				// value, which is null on a first load.
				e.printStackTrace();
			}
		}

	}

	//Gets the value at path, setting it to def where there is none
	public static Object get(ConfigurationSection section, String path, Object def) {
		// Only null counts as missing, so a stored false or 0 is kept. On an empty section, get(s,
		// "drop-items", true) stores true and returns it.
		if (section.get(path) == null)
			section.set(path, def);
		return section.get(path);
	}

	//Gets the recipe at path with def's result, or stores def there
	public static ShapedRecipe getRecipe(ConfigurationSection section, String path, ShapedRecipe def) {
		ConfigurationSection stored = section.getConfigurationSection(path);
		if (stored == null) {
			stored = section.createSection(path);
			stored.set("shape", Arrays.asList(def.getShape()));
			ConfigurationSection ingredients = stored.createSection("ingredients");
			for (Map.Entry<Character, ItemStack> e : def.getIngredientMap().entrySet())
				if (e.getValue() != null)
					ingredients.set(e.getKey().toString(), e.getValue().getType().name());
			return def;
		}
		// Only the shape and ingredients come from the file, and the result is always def's. For
		// example, shape [d] with d: DIAMOND gives a one-slot recipe that still makes def's
		// result.
		ShapedRecipe recipe = new ShapedRecipe(def.getResult());
		recipe.shape(stored.getStringList("shape").toArray(new String[0]));
		ConfigurationSection ingredients = stored.getConfigurationSection("ingredients");
		for (String key : ingredients.getKeys(false))
			recipe.setIngredient(key.charAt(0), Material.valueOf(ingredients.getString(key)));
		return recipe;
	}

	public IConfig(JavaPlugin plugin) {
		this.plugin = plugin;
	}
}
