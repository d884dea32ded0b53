/*
 * Runs the teleporter plugin. Enable names the teleporter item, loads the config and stored
 * teleporters, then starts a repeating task that sends players standing on a powered command block
 * to the next matching teleporter. Event handlers let players place the item as a registered block
 * and let its owner tune the frequency, toggle public access or smash it with a stick. They also
 * keep the stored power and removals in sync. The onpad list, shared between task runs, stops a
 * player from bouncing straight back.
 */
package me.seltatec.Teleporters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import me.seltatec.Dependencies.ILocation;
import me.seltatec.Dependencies.UtilPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Main extends UtilPlugin implements Listener
{
	// Instance
	public static Main plugin;
	
	/**
	 * Players who teleported without sneaking. They are not sent again until they stand somewhere
	 * other than a powered command block; otherwise, landing on the destination pad would send
	 * them onward on the next run.
	 */
	public ArrayList<Player> onpad = new ArrayList<Player>();
	/**
	 * Placement compares display names exactly, so any item carrying this name is treated as a
	 * teleporter.
	 */
	public String tname = ChatColor.GOLD+"Teleporter";
	public ItemStack teleporter = new ItemStack(Material.COMMAND);
	/**
	 * Filled from the recipe by ConfigLoader and dropped when a teleporter is smashed; null
	 * entries are skipped.
	 */
	public ItemStack[] drops;
	public boolean dropItems = true;
	
	public Random random = new Random();
	public static int[] MIN_UTIL_VERSION = {1,0,0};
	
	@Override
	public String getMinUtilVersion()
	{
		return "1.0.0";
	}
	
	@Override
	public void enable() 
	{
		// Set Instance
		plugin = this;
		
		// Set Item Name
		ItemMeta meta = teleporter.getItemMeta();
		meta.setDisplayName(tname);
		teleporter.setItemMeta(meta);
		
		// Load Config
		ConfigLoader.load();
		
		// Start Task
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		{
			// Runs one tick after enable and then every five ticks, checking all online players.
			public void run()
			{
				for(Player player : getServer().getOnlinePlayers())
				{
					// The live redstone power of the block under the player is checked here, while
					// destinations are filtered by their stored powered flag.
					Block blockb = player.getLocation().getBlock().getRelative(0, -1, 0);
					if(blockb.getType() == Material.COMMAND && blockb.getBlockPower() != 0)
					{
						// Sneaking bypasses the onpad guard, and a sneaking player is never added
						// to it, so holding sneak makes the player hop on every run while standing
						// on a pad.
						if(onpad.contains(player) && !player.isSneaking()) continue;
						ILocation d = Teleporter.getDestination(ILocation.fromLocation(blockb.getLocation()));
						if(d != null)
						{
							Location loc = player.getLocation();
							Location destination = new Location(Bukkit.getWorld(d.world), d.x+0.5, d.y+1, d.z+0.5, loc.getYaw(), loc.getPitch());
							player.teleport(destination);
							player.playSound(player.getLocation(), Sound.ITEM_PICKUP, 2, 1);
							if(!player.isSneaking()) onpad.add(player);
						}
					}
					else
					{
						if(onpad.contains(player)) onpad.remove(player);
					}
				}
			}
		}, 
		1L, 5L);
	}

	@Override
	public void disable() 
	{
		// Save Config
		ConfigLoader.save();
		
		// Remove Recipe
		for(Iterator<Recipe> recipes = Bukkit.getServer().recipeIterator(); recipes.hasNext();)
		{
			// Unregisters every recipe whose result equals the teleporter item, undoing the
			// addRecipe made in ConfigLoader.load.
			if(recipes.next().getResult().equals(teleporter)) recipes.remove();
		}
		
		// Stop Task
		getServer().getScheduler().cancelTasks(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(sender instanceof Player)
		{
			Player player = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("teleporter"))
			{
				ItemStack t = teleporter.clone();
				// An optional first argument sets the stack size.
				if(args.length >= 1) t.setAmount(Integer.parseInt(args[0]));
				player.getInventory().addItem(t);
			}
			else if(cmd.getName().equalsIgnoreCase("freq") && args.length >= 1)
			{
				UUID owner;
				Boolean ispublic = false;
				// With a player name, the search targets that player's private teleporters. With
				// only a frequency it targets public ones, where the owner matched is ignored.
				if(args.length >= 2)
				{
					@SuppressWarnings("deprecation")
					Player p = Bukkit.getServer().getPlayer(args[1]);
					if(p == null)
					{
						OfflinePlayer op = Bukkit.getServer().getOfflinePlayer(args[1]);
						if(op == null)
						{
							player.sendMessage(ChatColor.RED+"Player Not Found");
							return false;
						}
						else owner = op.getUniqueId();
					}
					else owner = p.getUniqueId();
				}
				else
				{
					owner = player.getUniqueId();
					ispublic = true;
				}
				Teleporter t = new Teleporter(owner, Integer.parseInt(args[0]));
				t.ispublic = ispublic;
				// Takes the first match in map order, powered or not, and lands the sender one
				// block above it.
				ILocation dest = Teleporter.getFirstDestination(t);
				if(dest != null)
				{
					Location destination = dest.toLocation();
					destination.setY(destination.getY()+1);
					player.teleport(destination);
				}
			}
		}
		return true;
	}
	
	// Interact with the block
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		Block block = e.getClickedBlock();
		if(block != null && block.getType() == Material.COMMAND)
		{
			Teleporter t = Teleporter.getTeleporter(block);
			// Only the owner, outside creative mode, can tune or smash a teleporter; everyone else
			// falls through to the placement check below.
			if(t != null && t.owner.equals(e.getPlayer().getUniqueId()) && e.getPlayer().getGameMode() != GameMode.CREATIVE)
			{
				Player player = e.getPlayer();
				if(e.getItem() != null && e.getItem().getType() == Material.STICK)
				{
					if(e.getAction() == Action.LEFT_CLICK_BLOCK)
					{
						// Each stick left-click adds one damage, and the fifth explodes the block,
						// unregisters it and, if enabled, drops the recipe items. Damage is saved,
						// so hits count across restarts.
						t.damage++;
						Sound sound = Sound.ANVIL_LAND;
						if(random.nextBoolean()) sound = Sound.ITEM_BREAK;
						block.getWorld().playSound(block.getLocation(), sound, 1, -3);
						if(t.damage >= 5)
						{
							Location bloc = block.getLocation();
							World bworld = bloc.getWorld();
							bworld.createExplosion(bloc, 2);
							block.setType(Material.AIR);
							ILocation il = ILocation.fromLocation(bloc);
							Teleporter.removeTeleporter(il);
							if(dropItems)
							{
								for(int i=0;i<drops.length;i++)
								{
									if(drops[i] == null) continue;
									bworld.dropItemNaturally(il.toTPLocation(), drops[i]);
								}
							}
						}
						else Teleporter.saveTeleporters();
						return;
					}
					// Any other stick action, such as a right-click, toggles between public and
					// private.
					t.ispublic = !t.ispublic;
					String p = "Public";
					if(!t.ispublic) p = "Private";
					player.sendMessage(ChatColor.YELLOW+""+ChatColor.BOLD+"Set teleporter to: "+ChatColor.RESET+p);
					Teleporter.saveTeleporters();
					return;
				}
				// Without a stick, left-click lowers the frequency and other actions raise it, by
				// 10 when sneaking. For example, frequency 3 with a sneaking left-click gives -7,
				// so values can go negative.
				int increment = 1;
				if(player.isSneaking()) increment = 10;
				if(e.getAction() == Action.LEFT_CLICK_BLOCK) t.frequency -= increment;
				else t.frequency += increment;
				String p = "Private";
				if(t.ispublic) p = "Public";
				player.sendMessage(ChatColor.YELLOW+""+ChatColor.BOLD+p+" Frequency: "+ChatColor.RESET+String.valueOf(t.frequency));
				Teleporter.saveTeleporters();
			}
		}
		// Nothing above returns on this path, so clicking an owned teleporter while holding a
		// teleporter item both changes its frequency and places a new one.
		ItemStack i = e.getItem();
		if(i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName() &&
		i.getItemMeta().getDisplayName().equals(tname) && e.getAction() == Action.RIGHT_CLICK_BLOCK &&
		e.getPlayer().getGameMode() != GameMode.ADVENTURE)
		{
			Block b = e.getClickedBlock().getRelative(e.getBlockFace());
			if(b.getType() != Material.AIR) return;
			@SuppressWarnings("deprecation")
			BlockPlaceEvent event = new BlockPlaceEvent(b, null, null, i, e.getPlayer(), true);
			Bukkit.getServer().getPluginManager().callEvent(event);
			if(event.isCancelled()) return;
			
			b.setType(Material.COMMAND);
			Teleporter.addTeleporter(b, e.getPlayer());
			b.getWorld().playSound(b.getLocation(), Sound.ITEM_BREAK, 1, -3);
			if(i.getAmount() >= 2) i.setAmount(i.getAmount()-1);
			else e.getPlayer().setItemInHand(null);
		}
	}
	
	// Make sure the block gets deleted
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e)
	{
		// Only removes the stored record, which also rewrites teleporters.yml.
		if(e.getBlock().getType() == Material.COMMAND && Teleporter.getTeleporter(e.getBlock()) != null)
			Teleporter.removeTeleporter(ILocation.fromLocation(e.getBlock().getLocation()));
	}
	
	// Update the powered value
	@EventHandler
	public void onBlockRedstone(BlockRedstoneEvent e)
	{
		if(e.getBlock().getType() == Material.COMMAND)
		{
			Teleporter t = Teleporter.getTeleporter(e.getBlock());
			if(t != null)
			{
				// getDestination only sends players to teleporters whose stored flag is powered.
				if(e.getNewCurrent() == 0) t.powered = false;
				else t.powered = true;
				Teleporter.saveTeleporters();
			}
		}
	}
	
	// Make sure you can't just craft this item
	@EventHandler
	public void onPrepareItemCraft(PrepareItemCraftEvent e)
	{
		// The result is cleared if any viewer lacks teleporters.cancraft, even when another viewer
		// has it.
		if(e.getRecipe().getResult().equals(teleporter))
		{
			for(HumanEntity h : e.getViewers())
			{
				if(!h.hasPermission("teleporters.cancraft"))
				{
					e.getInventory().setResult(null);
				}
			}
		}
	}
}
