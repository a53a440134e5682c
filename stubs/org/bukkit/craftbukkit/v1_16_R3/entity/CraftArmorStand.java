// Stand-in for the Minecraft server's armor stand.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.ArmorStand;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    public boolean visible = true;

    public CraftArmorStand(CraftWorld world, Location location) { super(world, location, 1.78); }
    public void setVisible(boolean visible) { this.visible = visible; }
}
