package app.analytics.identity;

/**
 * The pool a SyncRegistry holds; kind is the value it was built with.
 */
public final class SyncPool {
    public final int kind;

    public SyncPool(int kind) {
        this.kind = kind;
    }
}
