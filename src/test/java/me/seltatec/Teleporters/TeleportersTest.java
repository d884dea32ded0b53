/*
 * Drives the plug-in through the stub server: tests place teleporters with player clicks, fire
 * events, commands and scheduler ticks, then check blocks, messages, drops and the YAML files in
 * the data folder. Before each test the static teleporter list is cleared, and a new plug-in
 * instance is loaded into a temporary folder and enabled. The helpers share one layout: stone at y
 * 63, the teleporter placed above it at y 64, and a player's feet at y 65.
 */
package me.seltatec.Teleporters;

import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Runs the plug-in as the server stand-in in stubs/ loads it
public class TeleportersTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	World world = new World();
	Server server;
	Player steve, alex;
	ItemStack stick = new ItemStack(Material.STICK);

	@Before public void enable() throws Exception {
		// JUnit builds a new instance per test, so only a second enable() call within one test
		// skips this and keeps its server and players.
		if (server == null) {
			server = new Server();
			server.worlds.add(world);
			server.join(steve = new Player("Steve", new Location(world, 0, 70, 0)));
			server.join(alex = new Player("Alex", new Location(world, 0, 70, 0)));
		}
		// The list is static, so without this it would carry teleporters over from other tests or
		// from the last enable.
		Teleporter.teleporters.clear();
		server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(folder.getRoot()));
	}
	void call(Object e) { server.getPluginManager().callEvent(e); }
	// p places a teleporter on ground at x, into redstone power
	Block place(Player p, int x) {
		// Only an empty hand is filled, so an item already held, such as one from a command, is
		// what gets clicked with.
		if (p.getItemInHand() == null) p.setItemInHand(Main.plugin.teleporter.clone());
		Block ground = world.getBlockAt(x, 63, 0), b = ground.getRelative(BlockFace.UP);
		ground.setType(Material.STONE);
		b.setBlockPower(15);
		p.click(RIGHT_CLICK_BLOCK, ground);
		return b;
	}
	Teleporter tp(Block b) { return Teleporter.getTeleporter(b); }
	void standOn(Player p, int x) { p.teleport(new Location(world, x + 0.5, 65, 0.5)); }
	Block on(Player p) { return p.getLocation().getBlock().getRelative(0, -1, 0); }
	void ticks(int n) { for (int i = 0; i < n; i++) server.getScheduler().tick(); }
	String file(String name) {
		try {
			return new String(Files.readAllBytes(new File(Main.plugin.getDataFolder(), name).toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	String saved() { return file("teleporters.yml"); }
	String last(Player p) { return p.messages.get(p.messages.size() - 1); }

	@Test public void enableWritesConfigAndRegistersRecipe() {
		// (?s) lets . cross line breaks, so the three keys can sit on separate lines.
		assertTrue(file("config.yml").matches("(?s)drop-items: true.*shape: \\[iri, rer, iri].*i: IRON_BLOCK.*"));
		assertEquals("1 COMMAND §6Teleporter", server.recipes.get(0).getResult().toString());
	}

	@Test public void givenTeleporterPlacesAndSaves() {
		server.dispatchCommand(steve, "teleporter 2");
		Block b = place(steve, 0);
		assertTrue(b.getType() == Material.COMMAND && tp(b).powered && tp(b).owner.equals(steve.getUniqueId()));
		assertTrue(saved().contains(steve.getUniqueId().toString()));
		assertEquals(1, steve.getItemInHand().getAmount());
	}

	@Test public void clicksTuneFrequency() {
		Block b = place(steve, 0);
		steve.click(RIGHT_CLICK_BLOCK, b);
		steve.setSneaking(true);
		steve.click(RIGHT_CLICK_BLOCK, b);
		steve.click(RIGHT_CLICK_BLOCK, b);
		steve.click(LEFT_CLICK_BLOCK, b);
		assertEquals("§e§lPrivate Frequency: §r11", last(steve));
		assertTrue(saved().contains("frequency: 11"));
	}

	@Test public void stickTogglesPublic() {
		Block b = place(steve, 0);
		steve.setItemInHand(stick);
		steve.click(RIGHT_CLICK_BLOCK, b);
		assertEquals("§e§lSet teleporter to: §rPublic", last(steve));
		assertTrue(saved().contains("public: 'true'"));
	}

	@Test public void fiveStickHitsDestroy() {
		Block b = place(steve, 0);
		steve.setItemInHand(stick);
		for (int i = 0; i < 5; i++) steve.click(LEFT_CLICK_BLOCK, b);
		assertTrue(b.getType() == Material.AIR && world.explosions.size() == 1);
		assertFalse(saved().contains("owner"));
		// Drops follow the default recipe slot by slot, row by row: iri gives IRON_BLOCK,
		// REDSTONE, IRON_BLOCK, rer gives REDSTONE, ENDER_PEARL, REDSTONE, and the last iri
		// repeats the first row.
		assertEquals("[1 IRON_BLOCK, 1 REDSTONE, 1 IRON_BLOCK, 1 REDSTONE, 1 ENDER_PEARL, 1 REDSTONE, 1 IRON_BLOCK, 1 REDSTONE, 1 IRON_BLOCK]", world.dropped.toString());
	}

	@Test public void redstoneSetsPowered() {
		Block b = place(steve, 0);
		// Only the new current counts, since the stub drops the old one: 0 saves powered as false,
		// then 3 turns it back on.
		call(new BlockRedstoneEvent(b, 15, 0));
		assertTrue(saved().contains("powered: 'false'"));
		call(new BlockRedstoneEvent(b, 0, 3));
		assertTrue(tp(b).powered);
	}

	// holds who arrived till he sneaks, then on to the next match, wrapping
	@Test public void padSendsToNextMatchingTeleporter() {
		Set<Block> ring = new HashSet<>(Arrays.asList(place(steve, 0), place(steve, 10), place(steve, 20))), seen = new HashSet<>();
		// The pads at 30 (unpowered), 40 (frequency 1), 50 (public) and alex's at 60 each differ
		// from the three-pad ring, so steve must never land on them.
		call(new BlockRedstoneEvent(place(steve, 30), 15, 0));
		tp(place(steve, 40)).frequency = 1;
		tp(place(steve, 50)).ispublic = true;
		Block lone = place(alex, 60);
		standOn(steve, 0);
		standOn(alex, 60);
		ticks(1);
		seen.add(on(steve));
		ticks(5);
		assertTrue(seen.contains(on(steve)));
		steve.setSneaking(true);
		// seen holds one pad before these two hops, so both hops must reach new pads for the set
		// to equal the three-pad ring.
		for (int i = 0; i < 2; i++) {
			ticks(5);
			seen.add(on(steve));
		}
		assertEquals(ring, seen);
		assertEquals(lone, on(alex));
	}

	@Test public void freqCommand() {
		Block pub = place(steve, 0), priv = place(alex, 10);
		tp(pub).ispublic = true;
		tp(pub).frequency = tp(priv).frequency = 5;
		server.dispatchCommand(steve, "freq 5 alex");
		assertEquals(priv, on(steve));
		server.dispatchCommand(steve, "freq 5");
		assertEquals(pub, on(steve));
		// Alex's name still resolves after he quits, because the stub's getOfflinePlayer searches
		// everyone who has joined.
		server.quit(alex);
		server.dispatchCommand(steve, "freq 5 alex");
		assertEquals(priv, on(steve));
		server.dispatchCommand(steve, "freq 5 Nobody");
		server.dispatchCommand(steve, "freq");
		assertEquals(priv, on(steve));
		assertEquals("§cPlayer Not Found", last(steve));
	}

	@Test public void breakingForgets() {
		Block b = place(steve, 0);
		call(new BlockBreakEvent(b, steve));
		assertNull(tp(b));
	}

	@Test public void craftingNeedsPermission() {
		alex.permissions.add("teleporters.cancraft");
		// The result survives with alex alone, who has teleporters.cancraft, but is cleared once
		// steve, who lacks it, also views the same inventory.
		PrepareItemCraftEvent e = new PrepareItemCraftEvent(new CraftingInventory(server.recipes.get(0)), Arrays.asList(alex));
		call(e);
		assertNotNull(e.getInventory().getResult());
		call(e = new PrepareItemCraftEvent(e.getInventory(), Arrays.asList(alex, steve)));
		assertNull(e.getInventory().getResult());
	}

	@Test public void disableSavesAndEnableRestores() throws Exception {
		Block a = place(steve, 0), b = place(steve, 10);
		place(steve, 20);
		Teleporter t = tp(b);
		t.frequency = t.damage = 2;
		t.ispublic = true;
		// After disabling, this stick recipe comes first, so disabling removed the plug-in's
		// recipe and left the other one.
		server.addRecipe(new ShapedRecipe(stick));
		server.getPluginManager().disablePlugin(Main.plugin);
		assertEquals(stick, server.recipes.get(0).getResult());
		standOn(steve, 0);
		ticks(10);
		assertEquals(a, on(steve));
		// enable must leave this unparseable file exactly as written rather than replace it with
		// defaults.
		Files.write(new File(Main.plugin.getDataFolder(), "config.yml").toPath(), "drop-items: [".getBytes());
		enable();
		assertEquals("drop-items: [", file("config.yml"));
		t = tp(b);
		// enable() cleared the list and read teleporters.yml back, so tp(b) gives a new object
		// carrying the fields set above.
		assertEquals(Arrays.asList(2, steve.getUniqueId(), true, 2, true), Arrays.asList(t.frequency, t.owner, t.powered, t.damage, t.ispublic));
	}

	@Test public void ownersConfigIsUsed() throws Exception {
		Files.write(new File(Main.plugin.getDataFolder(), "config.yml").toPath(), "drop-items: false\nteleporter-recipe:\n  shape: [d]\n  ingredients: {d: DIAMOND}\n".getBytes());
		server.getPluginManager().disablePlugin(Main.plugin);
		enable();
		assertEquals("{d=1 DIAMOND}", ((ShapedRecipe) server.recipes.get(0)).getIngredientMap().toString());
		Block b = place(steve, 0);
		steve.setItemInHand(stick);
		for (int i = 0; i < 5; i++) steve.click(LEFT_CLICK_BLOCK, b);
		assertTrue(b.getType() == Material.AIR && world.dropped.isEmpty());
	}

	@Test public void mistakesChangeNothing() {
		Block b = place(steve, 0);
		alex.setItemInHand(stick);
		alex.click(RIGHT_CLICK_BLOCK, b);
		steve.setGameMode(GameMode.CREATIVE);
		steve.click(RIGHT_CLICK_BLOCK, b);
		assertTrue(!tp(b).ispublic && tp(b).frequency == 0);
		// Stone already fills x 10 at y 64, so place() finds that spot taken and no teleporter is
		// added there.
		world.getBlockAt(10, 64, 0).setType(Material.STONE);
		place(steve, 10);
		steve.setGameMode(GameMode.ADVENTURE);
		place(steve, 20);
		steve.setGameMode(GameMode.SURVIVAL);
		// A listener that cancels every BlockPlaceEvent stops the last placement, so the plug-in's
		// placement respects cancellation.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler public void deny(BlockPlaceEvent e) { e.setCancelled(true); }
		}, Main.plugin);
		place(steve, 30);
		assertEquals(1, Teleporter.teleporters.size());
	}
}
