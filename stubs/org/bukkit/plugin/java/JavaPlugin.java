// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	private File dataFolder;

	public final void init(File dataFolder) { this.dataFolder = dataFolder; }

	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return dataFolder; }
	public void onEnable() { }
	public void onDisable() { }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
