package nope;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerState {
    public Player player;
    public Location location;
    public boolean sneaking;
    public boolean sprinting;
    public boolean onGround;

    public PlayerState() { }

    public PlayerState(Player player) {
        this.player = player;
        this.location = player.getLocation();
        this.sneaking = player.isSneaking();
        this.sprinting = player.isSprinting();
        this.onGround = player.isOnGround();
        this.isFlying = player.isFlying();
    }
    public boolean isFlying;

    // Runs the configured "actions" commands from the console, filling in the placeholders
    public static void runActions(CheckInfo info) {
        // This runs first on every call, even when the "actions" list is empty.
        BanWaveUtils.actions(info);
        for (String cmd : AntiCheat.getPlugin().getConfig().getStringList("actions")) {
            // Each "&" becomes the section sign used for colour codes, after the name, hack and
            // tag have been filled in, so colour codes in the tag are turned too.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replaceAll("<player>", info.playerName).replaceAll("<hack>", info.hackName)
                    .replaceAll("<tag>", Settings.tag).replaceAll("&", "\u00a7"));
        }
    }
}
