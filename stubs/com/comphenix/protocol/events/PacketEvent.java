// Stand-in for ProtocolLib: a packet received from a player.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.EventObject;
import org.bukkit.entity.Player;

/**
 * Has no cancellation here, unlike ProtocolLib's PacketEvent, so listeners cannot stop a packet.
 */
public class PacketEvent extends EventObject {
    private final PacketContainer packet;
    private final Player player;

    private PacketEvent(Object source, PacketContainer packet, Player player) {
        super(source);
        this.packet = packet;
        this.player = player;
    }

    public static PacketEvent fromClient(Object source, PacketContainer packet, Player client) { return new PacketEvent(source, packet, client); }
    public PacketContainer getPacket() { return packet; }
    public PacketType getPacketType() { return packet.getType(); }
    public Player getPlayer() { return player; }
}
