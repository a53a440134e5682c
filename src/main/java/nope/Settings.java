/*
 * Tag text, set from the config's tag key on enable.
 */
package nope;

public final class Settings {
    public static String tag;
}
