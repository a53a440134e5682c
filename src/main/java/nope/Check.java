/*
 * Lists the detections, each with a display name used in messages and a permission that lets a
 * player bypass it.
 */
package nope;

public enum Check {
    KILL_AURA("Kill Aura", "nope.bypass.killaura"),
    KILL_AURA_MOB("Kill Aura Mob", "nope.bypass.killauramob"),
    BAD_PACKETS("Bad Packets", "nope.bypass.badpackets");

    public final String name;
    public final String permission;

    Check(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }

    // Switched on and off in config.yml under checks.<CHECK>.
    public boolean isEnabled() {
        // Uses name(), the constant such as KILL_AURA, not the display field.
        return AntiCheat.getPlugin().getConfig().getBoolean("checks." + name());
    }
}
