/*
 * Immutable pair of an enabled flag and a sample size, with EMPTY as the shared disabled,
 * zero-size value.
 */
package app.disk;

public final class Options {
    public static final Options EMPTY = new Options(false, 0);
    public final boolean enabled;
    public final int sampleSize;

    public Options(boolean enabled, int sampleSize) {
        this.enabled = enabled;
        this.sampleSize = sampleSize;
    }
}
