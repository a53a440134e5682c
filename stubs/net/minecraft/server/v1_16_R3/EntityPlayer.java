// Stand-in for the Minecraft server's player handle, whose ping the plug-in reads by reflection.
package net.minecraft.server.v1_16_R3;

public class EntityPlayer {
    public int ping;
}
