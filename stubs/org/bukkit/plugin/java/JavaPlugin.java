// Stand-in for the Bukkit API: the base of a plug-in, whose config.yml lies in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private FileConfiguration config;

    public void onEnable() { }

    // The stand-in server's way in: hands the plug-in its data folder, then enables it.
    public final void enable(File dataFolder) { this.dataFolder = dataFolder; onEnable(); }

    /**
     * Reads only the file; Bukkit also adds defaults from the jar's config.yml.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try { config.load(new File(dataFolder, "config.yml")); } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return config;
    }

    public void saveConfig() {
        try { getConfig().save(new File(dataFolder, "config.yml")); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try { Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), file.toPath()); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
