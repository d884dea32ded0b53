/*
 * Builds the plugin setup at enable time. It reads the drop-items flag, using the current value as
 * the fallback. It registers the teleporter recipe from config, with the built-in iron, redstone
 * and ender pearl recipe as the fallback, and derives the smash drops from that recipe before
 * loading stored teleporters.
 */
package me.seltatec.Teleporters;

import me.seltatec.Dependencies.IConfig;
import me.seltatec.Dependencies.IRecipeUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

public class ConfigLoader 
{
	// Config
	public static IConfig cl;
	
	// Load config
	public static void load()
	{
		// The IConfig kept in cl is reused by Teleporter to read and write teleporters.yml, so
		// load has to run before anything saves teleporters.
		cl = new IConfig(Main.plugin);
		cl.loadConfig();
		ConfigurationSection cs = cl.getConfig();
		Main.plugin.dropItems = (Boolean)IConfig.get(cs, "drop-items",	Main.plugin.dropItems);
		ShapedRecipe tp = new ShapedRecipe(Main.plugin.teleporter);
		tp.shape("iri", "rer", "iri")
		.setIngredient('i', Material.IRON_BLOCK)
		.setIngredient('r', Material.REDSTONE)
		.setIngredient('e', Material.ENDER_PEARL);
		Recipe rec = IConfig.getRecipe(cs, "teleporter-recipe", tp);
		Bukkit.getServer().addRecipe(rec);
		Main.plugin.drops = IRecipeUtils.recipeToDrops(rec);
		cl.saveConfig();
		Teleporter.loadTeleporters();
	}
	
	// Save Config
	public static void save()
	{
		// Only the teleporters are written on shutdown; the general config is saved during load.
		Teleporter.saveTeleporters();
	}
}
