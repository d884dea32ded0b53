// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GOLD, RED, YELLOW, BOLD, RESET;

	@Override public String toString() { return "\u00a7" + "6celr".charAt(ordinal()); }
}
