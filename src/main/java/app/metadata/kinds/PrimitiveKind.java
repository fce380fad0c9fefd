/*
 * Final AbstractKind subclass with two static instances, both built with the same argument 7.
 */
package app.metadata.kinds;

public final class PrimitiveKind extends AbstractKind {
    // Singleton instances, named by declaration order.
    public static final PrimitiveKind FIRST = new PrimitiveKind(7);
    public static final PrimitiveKind SECOND = new PrimitiveKind(7);

    public PrimitiveKind(int i) {
        super(i);
    }
}
