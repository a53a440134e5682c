// Stand-in for ProtocolLib: hands each client packet to the listeners registered for its type.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;

public class ProtocolLibrary {
    private static final List<PacketListener> listeners = new ArrayList<>();

    private static final ProtocolManager manager = new ProtocolManager() {
        public void addPacketListener(PacketListener listener) { listeners.add(listener); }

        // Only calls listeners; ProtocolLib also orders them by priority and passes the packet to
        // the server.
        public void receiveClientPacket(Player sender, PacketContainer packet) {
            for (PacketListener listener : new ArrayList<>(listeners)) {
                if (listener.getReceivingWhitelist().getTypes().contains(packet.getType())) listener.onPacketReceiving(PacketEvent.fromClient(this, packet, sender));
            }
        }
    };

    public static ProtocolManager getProtocolManager() { return manager; }
}
