/*
 * Holds one process-wide map whose keys are weakly held, so an entry drops once its key becomes
 * unreachable.
 */
package app.cache.weak;

import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final WeakHashMap cache = new WeakHashMap();
}
