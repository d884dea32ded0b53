// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final UUID uid = UUID.randomUUID();
	private final Map<String, Block> blocks = new HashMap<>();
	public final List<ItemStack> dropped = new ArrayList<>();
	public final List<Location> explosions = new ArrayList<>();

	public UUID getUID() { return uid; }
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}
	public void dropItemNaturally(Location location, ItemStack item) { dropped.add(item); }
	/**
	 * Only records the spot; Bukkit's explosion also breaks blocks and hurts entities.
	 */
	public void createExplosion(Location location, float power) { explosions.add(location); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { }
}
