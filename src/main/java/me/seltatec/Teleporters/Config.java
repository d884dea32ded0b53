package me.seltatec.Teleporters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	/////////////////////////////
	//Stores Config Data as YamlConfigurations

	private static YamlConfiguration myConfig;
	private static File configFile;

	public static YamlConfiguration getConfig() {
		return myConfig;
	}

	public static YamlConfiguration getConfig(String filename) {
		loadConfig(filename);
		return myConfig;
	}

	public static void saveConfig() {
		try {
			myConfig.save(configFile);
		}
		catch (Exception e) { }
	}

	public static File getConfigFile() {
		return configFile;
	}

	public static void loadConfig() {
		Config.loadConfig("config.yml");
	}

	public static void loadConfig(String filename) {
		//Gets the file path
		String filepath = Bukkit.getServer().getPluginManager().getPlugin("Teleporters").getDataFolder().toString()+File.separator+filename;
		configFile = new File(Bukkit.getServer().getPluginManager().getPlugin("Teleporters").getDataFolder(), filename);

		//If the file exists, store it into a YamlConfiguration
		if (configFile.exists()) {
			myConfig = new YamlConfiguration();
			try {
				myConfig.load(configFile);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} catch (InvalidConfigurationException e) {
			}
		}

		//If the file does not exist, create an empty file and load it
		else {
			try {
				Bukkit.getServer().getPluginManager().getPlugin("Teleporters").getDataFolder().mkdir();
				PrintWriter writer = new PrintWriter(filepath, "UTF-8");
				writer.println();
				writer.close();
				Bukkit.getLogger().info("Created File");
				loadConfig(filename);
			} catch (FileNotFoundException | UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

	}

	private Config() { }
}
