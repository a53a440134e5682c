// Stand-in for ProtocolLib: reads and writes a packet's fields of one type.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

public class StructureModifier<T> {
    private final Map<Integer, T> fields = new HashMap<>();

    public T read(int fieldIndex) { return fields.get(fieldIndex); }
    public StructureModifier<T> write(int fieldIndex, T value) { fields.put(fieldIndex, value); return this; }
}
