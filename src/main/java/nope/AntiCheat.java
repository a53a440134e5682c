/*
 * Starts the plug-in: it keeps the instance for static access, writes the default config, loads
 * prefix and tag into static fields, then builds and registers the kill aura module before
 * listening. Because the module exists before registerEvents, every forwarded entity-damage event
 * reaches a non-null module.
 */
package nope;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class AntiCheat extends JavaPlugin implements Listener {

	private static AntiCheat plugin;

	KillAuraMobModule module;

	public static AntiCheat getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		Messages.prefix = getConfig().getString("prefix");
		Settings.tag = getConfig().getString("tag");
		module = new KillAuraMobModule();
		module.register();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		module.onDamage(e);
	}
}
