// Stand-in for the Minecraft server: keeps the online players, ticks the scheduler, calls @EventHandler methods, records console commands and kicks, loads the plug-in.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, ConsoleCommandSender {
    public final CraftScheduler scheduler = new CraftScheduler();
    public final CraftWorld world = new CraftWorld();
    public final List<CraftPlayer> players = new ArrayList<>();
    public final List<String> commands = new ArrayList<>(), kicks = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final File pluginsFolder;

    public CraftServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    // Creates the main class that plugin.yml names and enables it with the data folder plugins/<name>.
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) { description = new Yaml().load(in); }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.enable(new File(pluginsFolder, (String) description.get("name")));
        System.out.println("[server] enabled " + description.get("name") + " " + description.get("version"));
        return plugin;
    }

    public void tick(int ticks) { for (int i = 0; i < ticks; i++) scheduler.tick(); }

    public BukkitScheduler getScheduler() { return scheduler; }
    public PluginManager getPluginManager() { return this; }
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players); }
    public ConsoleCommandSender getConsoleSender() { return this; }

    public Player getPlayerExact(String name) {
        for (CraftPlayer player : players) if (player.getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[" + sender.getName() + "] /" + commandLine);
        // Only records and prints the line and reports success; CraftBukkit runs the command and
        // returns false when none matches.
        commands.add(commandLine);
        return true;
    }

    /**
     * The plugin argument is ignored; Bukkit throws when registering for a plugin that is not
     * enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (Listener listener : listeners) for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
            // Rethrows a handler's failure; Bukkit logs it, goes on with other handlers, and
            // orders handlers by priority.
            try { method.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
    }

    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String name) { return true; }
    public boolean isOp() { return true; }
}
