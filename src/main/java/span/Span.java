package span;

/**
 * A span between a start and an end position.
 */
public final class Span {
    public final long start;
    public final long end;

    /**
     * Nothing requires start to be at most end; either order is stored as given.
     */
    public Span(long start, long end, int flags) {
        this.start = start;
        this.end = end;
    }
}
