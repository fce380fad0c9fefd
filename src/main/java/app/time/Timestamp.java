/*
 * Pairs a wall-clock time in milliseconds with a monotonic nanosecond reading; the no-argument
 * constructor samples both, and equality needs both to match.
 */
package app.time;

public final class Timestamp {
    
    public final long wallTimeMillis;
    
    public final long nanoTime;
    
    public Timestamp() {
        // Both clocks are read by separate calls, moments apart.
        this(System.currentTimeMillis(), System.nanoTime());
    }

    public Timestamp(long wallTimeMillis, long nanoTime) {
        this.wallTimeMillis = wallTimeMillis;
        this.nanoTime = nanoTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Timestamp)) return false;
        Timestamp that = (Timestamp) o;
        return this.wallTimeMillis == that.wallTimeMillis
                && this.nanoTime == that.nanoTime;
    }

    @Override
    public final int hashCode() {
        // Example: wall time 2 and nano time 3 hash to 2*31+3 = 65.
        return Long.hashCode(this.wallTimeMillis) * 31
                + Long.hashCode(this.nanoTime);
    }

    @Override
    public final String toString() {
        return "Time(timestamp=" + this.wallTimeMillis + ", nanoTime=" + this.nanoTime + ')';
    }
}
