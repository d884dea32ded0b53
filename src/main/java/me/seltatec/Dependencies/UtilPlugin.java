/*
 * Routes JavaPlugin's enable and disable callbacks to the abstract enable and disable, first
 * registering the subclass for events when it is a Listener.
 */
package me.seltatec.Dependencies;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class UtilPlugin extends JavaPlugin {
	public abstract void enable();

	public abstract void disable();

	public abstract String getMinUtilVersion();

	@Override
	public void onEnable() {
		if (this instanceof Listener)
			getServer().getPluginManager().registerEvents((Listener) this, this);
		enable();
	}

	@Override
	public void onDisable() {
		disable();
	}
}
