package nope;

import org.bukkit.entity.Player;

/**
 * One constant, so the check is reached as Exemptions.CHECK.check(player).
 */
public enum Exemptions {
    CHECK;

    // 1 when the player is exempt, else 0.
    public int check(Player player) {
        return player.hasPermission("nope.exempt") ? 1 : 0;
    }
}
