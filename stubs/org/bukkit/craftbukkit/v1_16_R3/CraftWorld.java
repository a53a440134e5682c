// Stand-in for the Minecraft server's world: keeps its entities and spawns armor stands.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftLivingEntity;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

public class CraftWorld implements World {
    public final List<CraftLivingEntity> entities = new ArrayList<>();
    public int lastId;

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        // Only armor stands spawn here; CraftBukkit's spawn accepts most entity classes.
        if (clazz != ArmorStand.class) throw new IllegalArgumentException("cannot spawn " + clazz.getSimpleName());
        CraftArmorStand stand = new CraftArmorStand(this, location);
        System.out.println("[world] spawned armor stand #" + stand.getEntityId() + " at " + location);
        return clazz.cast(stand);
    }
}
