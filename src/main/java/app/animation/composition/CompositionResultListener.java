/*
 * Reacts to a finished load by removing its key from the shared AddIssuesContinuation.taskCache
 * and setting the completion flag. It calls onTaskCacheEmpty once that cache has no entries left.
 * The type field selects one of two branches that run this same cleanup.
 */
package app.animation.composition;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionResultListener implements DriverSafetyCardLambda {
    public final String cacheKey;
    public final AtomicBoolean completedFlag;
    public final int type;

    public CompositionResultListener(String cacheKey, AtomicBoolean completedFlag, int type) {
        this.type = type;
        this.cacheKey = cacheKey;
        this.completedFlag = completedFlag;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.type) {
            case 0:
                // Type 0 casts the result to AnimationComposition, so a non-null result of another
                // class throws ClassCastException before any cleanup runs.
                AnimationComposition composition = (AnimationComposition) result;
                HashMap cache = AddIssuesContinuation.taskCache;
                cache.remove(this.cacheKey);
                this.completedFlag.set(true);
                // Emptiness is checked after this key is removed, so the listener whose removal
                // empties the cache is the one that triggers onTaskCacheEmpty.
                if (cache.size() == 0) {
                    AddIssuesContinuation.onTaskCacheEmpty();
                }
                break;
            default:
                HashMap cache2 = AddIssuesContinuation.taskCache;
                cache2.remove(this.cacheKey);
                this.completedFlag.set(true);
                if (cache2.size() == 0) {
                    AddIssuesContinuation.onTaskCacheEmpty();
                }
                break;
        }
    }
}
