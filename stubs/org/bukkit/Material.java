// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, STONE, COMMAND, STICK, IRON_BLOCK, DIAMOND, REDSTONE, ENDER_PEARL }
