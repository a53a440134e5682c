/*
 * Records a detected player in the ban-wave list of the plug-in's config.
 */
package nope;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public final class BanWaveUtils {

    // Queues the player once in the config's "banwave" list.
    public static void actions(CheckInfo info) {
        FileConfiguration config = AntiCheat.getPlugin().getConfig();
        List<String> banwave = config.getStringList("banwave");
        // A name already listed skips both the set and the save, so the file is written at most
        // once per name.
        if (!banwave.contains(info.playerName)) {
            banwave.add(info.playerName);
            config.set("banwave", banwave);
            AntiCheat.getPlugin().saveConfig();
        }
    }
}
