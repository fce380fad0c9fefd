/*
 * Time source that returns zero for both elapsed and offset nanoseconds on every call.
 */
package app.timing;

public final class ZeroTimeSource implements TimeSource {
    @Override
    public long getElapsedNanos() {
        return 0L;
    }

    @Override
    public long getOffsetNanos() {
        return 0L;
    }
}
