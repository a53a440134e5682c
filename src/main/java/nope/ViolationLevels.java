/*
 * Keeps one PlayerHackData per player name in a static map. Both methods create the entry on first
 * use: getLevels from a Player, and addViolation by looking the name up on the server.
 */
package nope;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class ViolationLevels {

    static final HashMap<String, PlayerHackData> levels = new HashMap<>();

    public static PlayerHackData getLevels(Player player) {
        return levels.computeIfAbsent(player.getName(), name -> new PlayerHackData(player));
    }

    public static void addViolation(Violation v) {
        levels.computeIfAbsent(v.player, name -> new PlayerHackData(Bukkit.getPlayerExact(name))).addValue(v.checkName, v.vl);
    }
}
