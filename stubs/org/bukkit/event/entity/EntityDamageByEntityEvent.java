// Stand-in for the Bukkit API: one entity hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * No damage amount or cancelling, unlike Bukkit's event.
 */
public class EntityDamageByEntityEvent extends Event {
    private final Entity damager, damagee;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee) { this.damager = damager; this.damagee = damagee; }
    public Entity getDamager() { return damager; }
    public Entity getEntity() { return damagee; }
}
