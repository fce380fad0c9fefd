/*
 * Final d0.e subclass with one static instance built with 7.
 */
package app.metadata.kinds;

public final class EnumKind extends d0.e {
    public static final EnumKind INSTANCE = new EnumKind(7);

    public EnumKind(int i) {
        super(i);
    }
}
