// Example start on the stand-in server: loads and enables the plug-in, then plays one short session.
package org.bukkit.craftbukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.io.File;
import nope.AntiCheat;
import nope.Check;
import nope.ViolationLevels;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public final class Main {
    /**
     * Unlike CraftBukkit's Main, which parses launch options and starts a real server, this
     * ignores args and runs one scripted session.
     */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"));
        server.loadPlugin();
        CraftPlayer steve = new CraftPlayer(server, "Steve", new Location(server.world, 0, 64, 0));
        CraftLivingEntity zombie = new CraftLivingEntity(server.world, new Location(server.world, 6, 64, 0), 1.62);
        System.out.println("Steve at (0, 64, 0) hits the zombie at (6, 64, 0) four times");
        for (int hit = 1; hit <= 4; hit++) {
            server.callEvent(new EntityDamageByEntityEvent(steve, zombie));
            System.out.println("  hit " + hit + ": Kill Aura level " + ViolationLevels.getLevels(steve).getValue(Check.KILL_AURA));
        }
        FileConfiguration saved = new FileConfiguration();
        saved.load(new File("plugins/Nope/config.yml"));
        System.out.println("banwave in plugins/Nope/config.yml: " + saved.getStringList("banwave"));
        server.tick(15);
        System.out.println("Steve hits the zombie again and sends more than max-hits attack packets at it");
        server.callEvent(new EntityDamageByEntityEvent(steve, zombie));
        for (int i = 0; i <= AntiCheat.getPlugin().getConfig().getInt("max-hits"); i++) {
            PacketContainer packet = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
            packet.getIntegers().write(0, zombie.getEntityId());
            packet.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.ATTACK);
            ProtocolLibrary.getProtocolManager().receiveClientPacket(steve, packet);
        }
        server.tick(2);
    }
}
