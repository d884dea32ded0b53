/*
 * Holds the per-block teleporter record and a static map from block location to record that the
 * other classes read and change. Lookups scan the keys with is() rather than using the map's own
 * lookup. Adding and removing rewrite the whole teleporters.yml through ConfigLoader's IConfig.
 * getDestination links pads that share frequency and public flag and, for private ones, owner.
 */
package me.seltatec.Teleporters;

import java.util.HashMap;
import java.util.UUID;

import me.seltatec.Dependencies.IConfig;
import me.seltatec.Dependencies.ILocation;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Teleporter 
{
	public int frequency = 0;
	public UUID owner;
	public boolean powered = false;
	public int damage = 0;
	public boolean ispublic = false;
	
	// Constructors
	public Teleporter(Player owner, int freq)
	{
		this(owner.getUniqueId(), freq);
	}
	public Teleporter(UUID owner, int freq)
	{
		this.frequency = freq;
		this.owner = owner;
	}
	public Teleporter(Player owner)
	{
		this(owner.getUniqueId());
	}
	public Teleporter(UUID owner)
	{
		this.owner = owner;
	}
	
	// The teleporters
	public static HashMap<ILocation, Teleporter> teleporters = new HashMap<ILocation, Teleporter>();
	
	// Save the teleporters
	public static void saveTeleporters()
	{
		IConfig cl = ConfigLoader.cl;
		cl.loadConfig("teleporters.yml");
		// createSection replaces the whole teleporters section, so records removed from the map
		// leave the file; entries are numbered from 1 in map order.
		ConfigurationSection main = cl.getConfig().createSection("teleporters");
		int i = 1;
		for(ILocation key : teleporters.keySet())
		{
			ConfigurationSection section = main.createSection(String.valueOf(i));
			key.addToSection(section.createSection("location"));
			Teleporter t = teleporters.get(key);
			section.set("frequency", t.frequency);
			section.set("owner", t.owner.toString());
			// powered and public are stored as strings and read back with Boolean.parseBoolean in
			// loadTeleporters.
			section.set("powered", String.valueOf(t.powered));
			section.set("damage", t.damage);
			section.set("public", String.valueOf(t.ispublic));
			i++;
		}
		cl.saveConfig();
	}
	
	// Load the teleporters
	public static void loadTeleporters()
	{
		IConfig cl = ConfigLoader.cl;
		cl.loadConfig("teleporters.yml");
		ConfigurationSection main = cl.getConfig().getConfigurationSection("teleporters");
		if(main == null) return;
		// Entries are added to the existing map without clearing it first.
		for(String s : main.getKeys(false))
		{
			ConfigurationSection section = main.getConfigurationSection(s);
			Teleporter t = new Teleporter(UUID.fromString(section.getString("owner")), section.getInt("frequency"));
			t.powered = Boolean.parseBoolean(section.getString("powered"));
			t.damage = Integer.parseInt(section.getString("damage"));
			t.ispublic = Boolean.parseBoolean(section.getString("public"));
			teleporters.put(new ILocation(section.getConfigurationSection("location")), t);
		}
	}
	
	// Remove a teleporter from the hashmap
	public static void removeTeleporter(ILocation t)
	{
		// Only the first key matching by is() is removed, and the file is rewritten only when one
		// was found.
		for(ILocation i : teleporters.keySet())
		{
			if(i.is(t))
			{
				teleporters.remove(i);
				saveTeleporters();
				return;
			}
		}
	}
	
	// Add a teleporter
	public static void addTeleporter(Block b, Player player)
	{
		Teleporter t = new Teleporter(player, 0);
		// New teleporters start private at frequency 0, powered if the block has power when
		// placed.
		if(b.getBlockPower() != 0) t.powered = true;
		teleporters.put(ILocation.fromLocation(b.getLocation()), t);
		saveTeleporters();
	}
	
	// Get a teleporter
	public static Teleporter getTeleporter(Block b)
	{
		return getTeleporter(b.getLocation());
	}
	public static Teleporter getTeleporter(Location l)
	{
		return getTeleporter(ILocation.fromLocation(l));
	}
	public static Teleporter getTeleporter(ILocation l)
	{
		for(ILocation i : teleporters.keySet())
		{
			if(i.is(l)) return teleporters.get(i);
		}
		return null;
	}
	
	// Get the next destination
	public static ILocation getDestination(ILocation from)
	{
		Boolean self = false;
		ILocation r = null;
		Teleporter t = getTeleporter(from);
		if(t != null)
		{
			int freq = t.frequency;
			for(ILocation key : teleporters.keySet())
			{
				Teleporter nt = teleporters.get(key);
				// A candidate must share the public flag and frequency, be public or have the same
				// owner, be powered and be in a loaded world.
				if(!(nt.ispublic == t.ispublic && nt.frequency == freq &&
				(nt.ispublic || t.owner.equals(nt.owner)) && nt.powered &&
				Bukkit.getWorld(key.world) != null)) 
					continue;
				// Keys are walked in map order, and the first match after the origin wins,
				// wrapping round otherwise. With matches A, B, C, origin B gives C and origin C
				// gives A. The origin is never returned, and an unpowered origin is never seen, so
				// the first match wins.
				if(key.is(from)) self = true;
				else if(self) return key;
				else if(r == null) r = key;
			}
		}
		return r;
	}
	
	// Get the first destination
	public static ILocation getFirstDestination(Teleporter t)
	{
		// Unlike getDestination, this ignores power and world loading and returns the first match
		// in map order.
		for(ILocation key : teleporters.keySet())
		{
			Teleporter nt = teleporters.get(key);
			if(!(nt.ispublic == t.ispublic && nt.frequency == t.frequency &&
			(nt.ispublic || t.owner.equals(nt.owner)))) 
				continue;
			return key;
		}
		return null;
	}
}
