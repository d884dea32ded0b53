// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	public final List<World> worlds = new ArrayList<>();
	public final List<Recipe> recipes = new ArrayList<>();
	private final List<Player> online = new ArrayList<>(), seen = new ArrayList<>();

	public Server() { Bukkit.server = this; }

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public List<Player> getOnlinePlayers() { return online; }
	public void join(Player player) {
		online.add(player);
		seen.add(player);
	}
	public void quit(Player player) { online.remove(player); }
	/**
	 * Exact names only; Bukkit's getPlayer also matches name prefixes.
	 */
	public Player getPlayer(String name) { return find(online, name); }
	/**
	 * Gives null for names never joined; Bukkit's getOfflinePlayer returns an object for any name.
	 */
	public OfflinePlayer getOfflinePlayer(String name) { return find(seen, name); }
	private static Player find(List<Player> players, String name) {
		for (Player player : players)
			if (player.getName().equalsIgnoreCase(name)) return player;
		return null;
	}
	public void addRecipe(Recipe recipe) { recipes.add(recipe); }
	public Iterator<Recipe> recipeIterator() { return recipes.iterator(); }
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		JavaPlugin plugin = pluginManager.commands.get(words[0]);
		if (plugin != null)
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
