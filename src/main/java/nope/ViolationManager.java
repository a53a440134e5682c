/*
 * Turns a violation into a CheckInfo and runs the configured actions for it.
 */
package nope;

public final class ViolationManager {

    public static void handle(Violation v) {
        PlayerState.runActions(new CheckInfo(v.player, v.checkName));
    }
}
