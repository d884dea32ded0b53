// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		JavaPlugin plugin;
		Runnable runnable;
		long next, period;
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.plugin = plugin; task.runnable = runnable; task.next = tick + delay; task.period = period;
		tasks.add(task);
		// Returns the task count rather than Bukkit's unique task ID, so IDs can repeat after
		// cancelTasks.
		return tasks.size();
	}
	public void cancelTasks(JavaPlugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }
	// the host's clock
	public void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks))
			if (task.next <= tick) {
				task.next = tick + task.period;
				task.runnable.run();
			}
	}
}
