/*
 * Gives each holder its own armor-stand tracker, made at construction.
 */
package nope;

public final class TrackerHolder {
    public final EntityTracker tracker = new EntityTracker();
}
