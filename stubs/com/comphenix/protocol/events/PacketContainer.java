// Stand-in for ProtocolLib: a packet's fields, by type and index.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class PacketContainer {
    private final PacketType type;
    /**
     * These are per-container maps with no game packet behind them; ProtocolLib throws for field
     * indexes the packet lacks.
     */
    private final StructureModifier<Integer> integers = new StructureModifier<>();
    private final StructureModifier<EnumWrappers.EntityUseAction> entityUseActions = new StructureModifier<>();

    public PacketContainer(PacketType type) { this.type = type; }
    public PacketType getType() { return type; }
    public StructureModifier<Integer> getIntegers() { return integers; }
    public StructureModifier<EnumWrappers.EntityUseAction> getEntityUseActions() { return entityUseActions; }
}
