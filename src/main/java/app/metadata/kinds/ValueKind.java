package app.metadata.kinds;

public abstract class ValueKind extends d0.e {
    /**
     * Adds nothing; it only forwards i to d0.e.
     */
    public ValueKind(int i) {
        super(i);
    }
}
