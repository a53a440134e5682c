package nope;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class PlayerHackData {

    Player player;
    HashMap<String, Float> hackValues;
    int taskId;

    public PlayerHackData(Player player) {
        hackValues = new HashMap<>();
        this.player = player;
    }

    /**
     * {
     * Returns the player associated with this object.
     * <p>
     * (void)}
     *
     * @return Player.
     */
    public final Player getPlayer() {
        return player;
    }

    /**
     * {
     * Adds float to the value of this object, or create the
     * hack entry in the hackValues map.
     * </p>
     * Note: Before running, it cancels the previously scheduled
     * reset task in the scheduler, so the reset is delayed.
     * <p>
     * (String hackName, float value)}
     *
     * @param hackName Name of Check
     * @param value    Amount added to sum
     */
    public final void addValue(String hackName, float value) {
        // Cancelling first keeps at most one pending reset per object, so each new value pushes
        // the clear back to a full 200 ticks.
        Bukkit.getScheduler().cancelTask(taskId);
        if (hackValues.containsKey(hackName)) {
            // Values accumulate per check name until the reset clears the whole map, not just this
            // entry.
            hackValues.put(hackName, hackValues.get(hackName) + value);
        } else {
            hackValues.put(hackName, value);
        }

        // Reset the data after 10 seconds (20 t/s * 10 s = 200 t).
        taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(
                AntiCheat.getPlugin(),
                new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the main thread, where the checks also read and write the map.
                        hackValues.clear();
                        // Although scheduled as repeating every tick, the task cancels itself
                        // after its first run.
                        Bukkit.getScheduler().cancelTask(taskId);
                    }
                },
                200,
                1);

    }

    /**
     * {
     * Method to return a value associated with
     * a Check's name.
     * <p>
     * (Check hack)}
     *
     * @param hack Check whose value we need
     * @return Hack's value added
     */
    public final float getValue(Check hack) {

        String hackName = hack.name;

        // A check with no recorded value, or one cleared by the reset, reads as zero.
        if (!hackValues.containsKey(hackName)) {
            return 0;
        } else {
            return hackValues.get(hackName);
        }
    }

    /**
     * Exposes the raw map to code in this package; changes through it skip the reset scheduling.
     */
    static HashMap getHackValues(PlayerHackData data) {
        return data.hackValues;
    }
}
