/*
 * Final ValueKind subclass with four static instances. All four are built with the same argument
 * 7, so that argument does not tell them apart.
 */
package app.metadata.kinds;

public final class CollectionKind extends ValueKind {
    // Singleton instances, named by declaration order.
    public static final CollectionKind FIRST = new CollectionKind(7);
    public static final CollectionKind SECOND = new CollectionKind(7);
    public static final CollectionKind THIRD = new CollectionKind(7);
    public static final CollectionKind FOURTH = new CollectionKind(7);

    public CollectionKind(int i) {
        super(i);
    }
}
