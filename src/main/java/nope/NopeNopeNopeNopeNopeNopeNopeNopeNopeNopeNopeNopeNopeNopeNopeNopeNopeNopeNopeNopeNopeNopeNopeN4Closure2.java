/*
 * Watches incoming packets for attacks on the entity tracked for each player in the module's
 * shared targets map. When an attack hits that entity, it kills the tracker and drops the player's
 * entry. Only USE_ENTITY packets with the ATTACK action count, and only while the kill-aura check
 * is enabled.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN4Closure2 extends PacketAdapter {
	
	/**
	 * Owns the targets map that this listener reads and removes entries from.
	 */
	private KillAuraMobModule module;
	
	NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN4Closure2(KillAuraMobModule module, Plugin plugin, PacketType...types) {
		super(plugin, types);
		this.module = module;
	}
	
	@Override
	public final void onPacketReceiving(PacketEvent e) {
		if (!Check.KILL_AURA.isEnabled()) { return; }
		if (e.getPacketType() == PacketType.Play.Client.USE_ENTITY) {
			PacketContainer packet = e.getPacket();
	        EnumWrappers.EntityUseAction action = packet.getEntityUseActions().read(0);
	        if (action.equals(EnumWrappers.EntityUseAction.ATTACK)) {
	        	Player player = e.getPlayer();
	        	// Players with the check's permission or operator status are exempt and leave
	        	// their tracked entity untouched.
	        	if (player.hasPermission(Check.KILL_AURA.permission) || player.isOp()) { return; }
	            // The packet's first integer field is taken as the attacked entity's ID and
	            // compared with the tracker's ID.
	            int entID = e.getPacket().getIntegers().read(0);
				// the player hit the entity tracked for them: remove it and forget it
				if (this.module.targets.containsKey(player) && (entID == this.module.targets.get(player).tracker.getEntityId())) {
					this.module.targets.get(player).tracker.kill();
					this.module.targets.remove(player);
				}
	        }

		}
	}
	
}
