// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;

public class Player implements OfflinePlayer, HumanEntity, CommandSender {
	private final UUID uuid = UUID.randomUUID();
	private final String name;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean sneaking;
	private final PlayerInventory inventory = new PlayerInventory();
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location) { this.name = name; this.location = location; }

	public UUID getUniqueId() { return uuid; }
	public String getName() { return name; }
	public Location getLocation() { return location; }
	/**
	 * Just moves him; Bukkit's teleport also fires a PlayerTeleportEvent.
	 */
	public void teleport(Location location) { this.location = location; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
	/**
	 * Only listed strings count; Bukkit also grants operators and permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItem(0); }
	public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { }
	// the host's: a click with the item in hand
	public void click(Action action, Block block) {
		Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(this, action, getItemInHand(), block, BlockFace.UP));
	}
	public void sendMessage(String message) { messages.add(message); }
}
