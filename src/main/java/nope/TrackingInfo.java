/*
 * Where to spawn a tracker armor stand, for which player, and whether to hide it;
 * EntityTracker.track reads only location and invisible.
 */
package nope;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public final class TrackingInfo {
    public final Player player;
    public final Location location;
    public final boolean invisible;

    public TrackingInfo(Player player, Location location, boolean invisible) {
        this.player = player;
        this.location = location;
        this.invisible = invisible;
    }
}
