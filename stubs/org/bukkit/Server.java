// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Only six of Bukkit's Server methods.
 */
public interface Server {
    BukkitScheduler getScheduler();
    PluginManager getPluginManager();
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayerExact(String name);
    ConsoleCommandSender getConsoleSender();
    boolean dispatchCommand(CommandSender sender, String commandLine);
}
