// The example: plays the server's part on the stand-in in stubs/, and a player's.
import java.io.File;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		// Creating the Server also makes it the one Bukkit.getServer returns, which Player.click
		// uses to reach listeners.
		Server server = new Server();
		World world = new World();
		server.worlds.add(world);
		Player steve = new Player("Steve", new Location(world, 0.5, 65, 0.5));
		server.join(steve);
		// Files.createTempDirectory needs the target folder to exist already, and the plugin's
		// data folder goes inside the new directory.
		JavaPlugin plugin = server.getPluginManager().loadPlugin(Files.createTempDirectory(Paths.get("target"), "plugins").toFile());
		server.getPluginManager().enablePlugin(plugin);
		server.dispatchCommand(steve, "teleporter 2");
		int[] xs = { 5, 20 };
		// Same steps as the test's place helper: stone at y 63, power at y 64, then a right-click
		// on the stone, at x 5 and at x 20.
		for (int x : xs) {
			world.getBlockAt(x, 63, 0).setType(Material.STONE);
			world.getBlockAt(x, 64, 0).setBlockPower(15);
			steve.click(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(x, 63, 0));
		}
		for (int x : xs) steve.click(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(x, 64, 0));
		// The block under his feet is now (5, 64, 0), the first teleporter placed above.
		steve.teleport(new Location(world, 5.5, 65, 0.5));
		System.out.println("Steve stands on a powered teleporter at " + steve.getLocation());
		for (int i = 0; i < 10; i++) server.getScheduler().tick();
		System.out.println("10 ticks later he is at " + steve.getLocation());
		server.dispatchCommand(steve, "freq 1 Steve");
		System.out.println("/freq 1 Steve takes him to " + steve.getLocation());
		server.getPluginManager().disablePlugin(plugin);
		for (String name : new String[] { "config.yml", "teleporters.yml" })
			System.out.println(name + ":\n" + new String(Files.readAllBytes(new File(plugin.getDataFolder(), name).toPath())));
	}
}
