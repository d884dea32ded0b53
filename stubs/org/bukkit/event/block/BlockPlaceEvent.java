// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent {
	private boolean cancelled;

	/**
	 * Keeps none of its arguments, unlike Bukkit.
	 */
	public BlockPlaceEvent(Block placed, Object replacedState, Block against, ItemStack item, Player player, boolean canBuild) { }

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
