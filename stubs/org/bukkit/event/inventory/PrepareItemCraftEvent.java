// Bukkit API stand-in.
package org.bukkit.event.inventory;

import java.util.*;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

public class PrepareItemCraftEvent {
	private final CraftingInventory inventory;
	private final List<HumanEntity> viewers;

	/**
	 * Bukkit reads viewers from the InventoryView; here they're given.
	 */
	public PrepareItemCraftEvent(CraftingInventory inventory, List<? extends HumanEntity> viewers) {
		this.inventory = inventory; this.viewers = new ArrayList<>(viewers);
	}

	public Recipe getRecipe() { return inventory.getRecipe(); }
	public List<HumanEntity> getViewers() { return viewers; }
	public CraftingInventory getInventory() { return inventory; }
}
