// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.Set;
import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
    private final ListeningWhitelist receivingWhitelist;

    public PacketAdapter(Plugin plugin, PacketType... types) {
        receivingWhitelist = new ListeningWhitelist(Set.of(types));
    }

    /**
     * Empty here; ProtocolLib's default throws IllegalStateException.
     */
    public void onPacketReceiving(PacketEvent event) { }
    public ListeningWhitelist getReceivingWhitelist() { return receivingWhitelist; }
}
