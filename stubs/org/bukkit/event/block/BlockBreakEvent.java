// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent {
	private final Block block;

	/**
	 * Ignores the player argument.
	 */
	public BlockBreakEvent(Block block, Player player) { this.block = block; }

	public Block getBlock() { return block; }
}
