// Bukkit API stand-in.
package org.bukkit;

public enum Sound { ITEM_PICKUP, ANVIL_LAND, ITEM_BREAK }
