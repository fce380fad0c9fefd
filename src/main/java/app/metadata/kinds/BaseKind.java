/*
 * Abstract subclass of d0.e that passes its int unchanged to d0.e.
 */
package app.metadata.kinds;

public abstract class BaseKind extends d0.e {
    public BaseKind(int i) {
        super(i);
    }
}
