// Stand-in for the Minecraft server's scheduler: tasks run as the server ticks; asynchronous tasks run there too, on the ticking thread.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    private final class Task implements BukkitTask {
        final int id = ++lastId;
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long delay, long period) {
            this.runnable = runnable;
            this.period = period;
            next = currentTick + Math.max(1, delay);
            tasks.add(this);
        }
    }

    void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (!tasks.contains(task) || task.next > currentTick) continue;
            if (task.period > 0) task.next += task.period; else tasks.remove(task);
            // A thrown exception ends the tick here; CraftBukkit logs it and continues.
            task.runnable.run();
        }
    }

    /**
     * A period of 0 makes a one-shot task here; CraftBukkit repeats it every tick.
     */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return new Task(task, delay, period).id; }
    public BukkitTask runTask(Plugin plugin, Runnable task) { return new Task(task, 0, 0); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return new Task(task, delay, 0); }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return new Task(task, 0, 0); }
    public void cancelTask(int taskId) { tasks.removeIf(task -> task.id == taskId); }
}
