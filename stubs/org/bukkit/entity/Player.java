// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {
    boolean isOnline();
    void kickPlayer(String message);
    boolean isSneaking();
    boolean isSprinting();
    boolean isFlying();
}
