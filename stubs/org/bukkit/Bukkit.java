// Bukkit API stand-in.
package org.bukkit;

import java.util.UUID;
import java.util.logging.Logger;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static World getWorld(UUID uid) {
		return server.worlds.stream().filter(world -> world.getUID().equals(uid)).findFirst().orElse(null);
	}
	public static Logger getLogger() { return Logger.getLogger("Server"); }
}
