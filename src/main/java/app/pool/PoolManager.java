package app.pool;

import java.util.List;

/**
 * Owner of CacheBuckets: takes back the entries a bucket hands over.
 */
public abstract class PoolManager {
    /**
     * A bucket holding more entries than this hands the extra ones back; 0 or less disables it.
     */
    public final int maxPooled;
    public final PoolHandler handler;

    public PoolManager(int maxPooled, PoolHandler handler) {
        this.maxPooled = maxPooled;
        this.handler = handler;
    }

    /**
     * Takes back a whole bucket, or the entries trimmed from one.
     */
    public abstract void recycle(List entries);
}
