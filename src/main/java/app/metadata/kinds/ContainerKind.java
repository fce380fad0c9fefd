/*
 * Final BaseKind subclass exposing nine static instances, each built with the same argument 7,
 * which goes through BaseKind to d0.e.
 */
package app.metadata.kinds;

public final class ContainerKind extends BaseKind {
    // Singleton instances, named by declaration order.
    public static final ContainerKind FIRST = new ContainerKind(7);
    public static final ContainerKind SECOND = new ContainerKind(7);
    public static final ContainerKind THIRD = new ContainerKind(7);
    public static final ContainerKind FOURTH = new ContainerKind(7);
    public static final ContainerKind FIFTH = new ContainerKind(7);
    public static final ContainerKind SIXTH = new ContainerKind(7);
    public static final ContainerKind SEVENTH = new ContainerKind(7);
    public static final ContainerKind EIGHTH = new ContainerKind(7);
    public static final ContainerKind NINTH = new ContainerKind(7);

    /**
     * This constructor is public, so instances beyond the nine static ones can be created; the int
     * is passed on unchanged.
     */
    public ContainerKind(int i) {
        super(i);
    }
}
