/*
 * Message prefix, set from the config's prefix key on enable.
 */
package nope;

public final class Messages {
    public static String prefix;
}
