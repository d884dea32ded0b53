// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36]; // slot 0 is held in hand

	/**
	 * Never stacks onto matching items, unlike Bukkit.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			contents[Arrays.asList(contents).indexOf(null)] = item;
	}
	public ItemStack getItem(int slot) { return contents[slot]; }
	public void setItem(int slot, ItemStack item) { contents[slot] = item; }
}
