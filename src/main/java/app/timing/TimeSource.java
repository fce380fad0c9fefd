/*
 * Reports elapsed and offset times in nanoseconds through two getters.
 */
package app.timing;

public interface TimeSource {
    long getElapsedNanos();
    long getOffsetNanos();
}
