// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

/**
 * ProtocolLib's listener also declares sending-side methods and getPlugin.
 */
public interface PacketListener {
    void onPacketReceiving(PacketEvent event);
    ListeningWhitelist getReceivingWhitelist();
}
