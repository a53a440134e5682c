// Stand-in for the Bukkit API: a point in a world.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location implements Cloneable {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Location add(Vector vec) { x += vec.getX(); y += vec.getY(); z += vec.getZ(); return this; }
    public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
    @Override public Location clone() { return new Location(world, x, y, z); }
    /**
     * Gives two-decimal coordinates only; Bukkit's Location.toString also lists world, yaw and
     * pitch.
     */
    @Override public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
