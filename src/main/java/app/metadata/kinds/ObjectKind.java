/*
 * Final d0.e subclass with one static instance built with 7.
 */
package app.metadata.kinds;

public final class ObjectKind extends d0.e {
    public static final ObjectKind INSTANCE = new ObjectKind(7);

    public ObjectKind(int i) {
        super(i);
    }
}
