// Stand-in for the Minecraft server's living entity: a mob, or the base of the other entities.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity implements LivingEntity {
    private final CraftWorld world;
    private final int id;
    private final double eyeHeight;
    private Location location;
    public boolean onGround = true;

    public CraftLivingEntity(CraftWorld world, Location location, double eyeHeight) {
        this.world = world;
        this.location = location.clone();
        this.eyeHeight = eyeHeight;
        id = ++world.lastId;
        world.entities.add(this);
    }

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return world; }
    public int getEntityId() { return id; }
    public double getEyeHeight() { return eyeHeight; }
    /**
     * Always returns true, unlike Bukkit, where a teleport can fail, for example while the entity
     * has passengers.
     */
    public boolean teleport(Location location) { this.location = location.clone(); return true; }
    public boolean isOnGround() { return onGround; }

    public void remove() {
        world.entities.remove(this);
        System.out.println("[world] removed entity #" + id);
    }
}
