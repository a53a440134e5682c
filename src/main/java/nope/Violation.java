/*
 * Records one check violation as a check, player name, chance, value string, violation level and
 * kick type, all set in the constructor and read through getters.
 */
package nope;

public final class Violation {
    Check check;
    public String checkName;
    public String player;
    int chance;
    String value;
    float vl;
    int kickType;

    public Violation(Check check, String player, int chance, String value, float vl, int kickType){
        this.check = check;
        // The name is read once here, so a null check throws NullPointerException, and a later
        // change to check.name leaves checkName as it was.
        this.checkName = check.name;
        this.player = player;
        this.chance = chance;
        this.value = value;
        this.vl = vl;
        this.kickType = kickType;
    }

    public final Check getCheck() {
        return check;
    }

    public final String getCheckName() {
        return checkName;
    }

    public final String getPlayer() {
        return player;
    }

    public final int getChance() {
        return chance;
    }

    public final String getValue() {
        return value;
    }

    public final float getVl() {
        return vl;
    }

    public final int getKickType() {
        return kickType;
    }
}
