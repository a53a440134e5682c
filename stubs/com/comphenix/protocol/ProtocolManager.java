// Stand-in for ProtocolLib.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketListener;
import org.bukkit.entity.Player;

public interface ProtocolManager {
    /**
     * Only two of ProtocolLib's many ProtocolManager methods.
     */
    void addPacketListener(PacketListener listener);
    void receiveClientPacket(Player sender, PacketContainer packet);
}
