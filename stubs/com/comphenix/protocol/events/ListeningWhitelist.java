// Stand-in for ProtocolLib: the packet types a listener is given.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.Set;

public class ListeningWhitelist {
    private final Set<PacketType> types;

    ListeningWhitelist(Set<PacketType> types) { this.types = types; }
    public Set<PacketType> getTypes() { return types; }
}
