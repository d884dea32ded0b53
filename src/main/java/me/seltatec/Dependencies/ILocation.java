package me.seltatec.Dependencies;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

public class ILocation {
	/////////////////////////////
	//Stores Locations with int coordinates

	public static ILocation fromLocation(Location location) {
		return new ILocation(location);
	}

	public final int x;
	public final int y;
	public final int z;
	public final UUID world;

	//Adds the ILocation to a ConfigurationSection
	public void addToSection(ConfigurationSection section) {
		// The world is written as UUID text, the form the section constructor parses back.
		section.set("world", world.toString());
		section.set("x", x);
		section.set("y", y);
		section.set("z", z);
	}

	//Checks if the other ILocation is the same as this ILocation
	public boolean is(ILocation other) {
		if (other.world.equals(world) && other.x == x && other.y == y && other.z == z)
			return true;
		else
			return false;
	}

	//Checks if the world to which the ILocation is attached exists
	public boolean worldExists() {
		if (Bukkit.getWorld(world) != null)
			return true;
		else
			return false;
	}

	//Checks if the other ILocation is from the same world as this ILocation
	public boolean sameWorld(ILocation other) {
		if (world.equals(other.world))
			return true;
		else
			return false;
	}

	//Imports an ILocation into a Location if the world exists
	public Location toLocation() {
		Location l = null;
		if (worldExists())
			l = new Location(Bukkit.getWorld(world), x, y, z);
		return l;
	}

	//Imports an ILocation into the Location of a player on its block if the world exists
	public Location toTPLocation() {
		Location l = null;
		if (worldExists())
			l = new Location(Bukkit.getWorld(world), x + 0.5, y + 1, z + 0.5);
		return l;
	}

	//Imports info from a ConfigurationSection into an ILocation
	public ILocation(ConfigurationSection section) {
		// A missing or non-numeric coordinate reads as 0.
		x = section.getInt("x");
		y = section.getInt("y");
		z = section.getInt("z");
		// Throws if world is missing or not a UUID.
		world = UUID.fromString(section.getString("world"));
	}

	public ILocation(World world, int x, int y, int z) {
		this(world.getUID(), x, y, z);
	}

	public ILocation(Location l) {
		// Coordinates are floored, so x -0.5 lands in block -1, not 0.
		this(l.getWorld(), l.getBlockX(), l.getBlockY(), l.getBlockZ());
	}

	public ILocation(UUID world, int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
	}

}
