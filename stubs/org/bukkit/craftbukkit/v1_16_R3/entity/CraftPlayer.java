// Stand-in for the Minecraft server's player; it joins when created, and operators hold every permission, as none is registered.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.server.v1_16_R3.EntityPlayer;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    public final Set<String> permissions = new HashSet<>();
    public boolean op, sneaking, sprinting, flying;

    public CraftPlayer(CraftServer server, String name, Location location) {
        // Eye height stays 1.62 even while sneaking, unlike the server, where it follows the pose.
        super(server.world, location, 1.62);
        this.server = server;
        this.name = name;
        server.players.add(this);
    }

    public EntityPlayer getHandle() { return handle; }
    public String getName() { return name; }
    public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
    public boolean isOp() { return op; }
    public boolean isOnline() { return server.players.contains(this); }
    public boolean isSneaking() { return sneaking; }
    public boolean isSprinting() { return sprinting; }
    public boolean isFlying() { return flying; }

    /**
     * No kick event is fired here, unlike the server.
     */
    public void kickPlayer(String message) {
        server.players.remove(this);
        server.kicks.add(name + ": " + message);
        System.out.println("[server] kicked " + name + ": " + message);
    }
}
