// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent {
	private final Block block;
	private final int newCurrent;

	/**
	 * Drops oldCurrent, which Bukkit's event keeps.
	 */
	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) { this.block = block; this.newCurrent = newCurrent; }

	public Block getBlock() { return block; }
	public int getNewCurrent() { return newCurrent; }
}
