// Stand-in for ProtocolLib: packet types, compared by identity.
package com.comphenix.protocol;

public class PacketType {
    public static class Play {
        public static class Client {
            public static final PacketType USE_ENTITY = new PacketType();
        }
    }
}
