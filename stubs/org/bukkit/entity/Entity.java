// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();
    World getWorld();
    int getEntityId();
    boolean teleport(Location location);
    boolean isOnGround();
    void remove();
}
