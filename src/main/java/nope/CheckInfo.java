/*
 * Pairs a player's name with the display name of the check they failed.
 */
package nope;

public final class CheckInfo {
    public final String playerName;
    public final String hackName;

    public CheckInfo(String playerName, String hackName) {
        this.playerName = playerName;
        this.hackName = hackName;
    }
}
