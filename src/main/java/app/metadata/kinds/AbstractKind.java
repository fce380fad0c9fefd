/*
 * Abstract subclass of d0.e that hands its int straight to d0.e.
 */
package app.metadata.kinds;

public abstract class AbstractKind extends d0.e {
    public AbstractKind(int i) {
        super(i);
    }
}
