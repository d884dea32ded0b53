// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Can't be cancelled here, unlike Bukkit's PlayerInteractEvent, which is Cancellable.
 */
public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final ItemStack item;
	private final Block block;
	private final BlockFace face;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block block, BlockFace face) {
		this.player = player; this.action = action; this.item = item; this.block = block; this.face = face;
	}

	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return block; }
	public BlockFace getBlockFace() { return face; }
}
