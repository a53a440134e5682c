/*
 * Wraps one armor stand: track spawns it at the given location, and setLocation, kill and
 * getEntityId all act on that stand, so they need track to have run first.
 */
package nope;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

// The armor stand that stands in the player's aim.
public final class EntityTracker {

    private ArmorStand stand;

    public void track(Player player, TrackingInfo info) {
        stand = player.getWorld().spawn(info.location, ArmorStand.class);
        stand.setVisible(!info.invisible);
    }

    public void setLocation(Location location) {
        stand.teleport(location);
    }

    public void kill() {
        stand.remove();
    }

    public int getEntityId() {
        return stand.getEntityId();
    }
}
