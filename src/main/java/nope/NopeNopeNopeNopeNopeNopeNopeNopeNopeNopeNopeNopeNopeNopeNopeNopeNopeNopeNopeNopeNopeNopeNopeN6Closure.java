package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * {
 * Listens for packet types that do not call a bukkit event to facilitate the
 * KillAura detection method.
 * }
 */
final class NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN6Closure extends PacketAdapter {

    /**
     * {
     * Reference variable to the module
     * }
     */
    private KillAuraMobModule module;

    /**
     * {
     * Listener Constructor.
     * </p>
     * Stores the module and registers the adapter for the given packet types.
     * <p>
     * (KillAuraMobModule module,
     * Plugin plugin,
     * PacketType... packetTypes)}
     */
    NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeN6Closure(KillAuraMobModule module,
                           Plugin plugin,
                           PacketType... packetTypes) {
        // ProtocolLib delivers only the packet types passed here, so every packet of any of these
        // types counts as one hit.
        super(plugin, packetTypes);
        // The adapter holds the module itself, so counts written in its map are seen by the module
        // directly.
        this.module = module;
    }

    /**
     * {
     * Method to listen for packets outside the scope of bukkit events.
     * </p>
     * Increments the hit count of a Player tracked by the module.
     * <p>
     * Detects:
     * {@link Check#KILL_AURA}
     * <p>
     */
    @Override
    public final void onPacketReceiving(PacketEvent e) {

        // Break if check is turned off in the config.
        if (!Check.KILL_AURA.isEnabled()) return;

        // The player who sent the packet.
        Player player = e.getPlayer();
        // The enabled test above runs before the player lookup, so a disabled check costs one call
        // per packet.

        // Players holding this check's permission are not counted.
        if (player.hasPermission(Check.KILL_AURA.permission)) return;

        // Break if the player isn't in the map
        if (!module.targets.containsKey(player)) return;

        // A reference to the player in the map.
        KillAuraMobModule.TargetInfo playerRef = module.targets.get(player);

        // The player's hitCount is incremented.
        playerRef.hitCount = playerRef.hitCount + 1;

        // Above max-hits, one bad-packets run is queued until it takes the name off pendingKicks.
        if (playerRef.hitCount > AntiCheat.getPlugin().getConfig().getInt("max-hits") && Check.BAD_PACKETS.isEnabled()
                && module.pendingKicks.add(player.getName())) {
            Bukkit.getScheduler().runTaskAsynchronously(AntiCheat.getPlugin(),
                    new NopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopeNopClosure(module, player.getName()));
        }

    }
}
