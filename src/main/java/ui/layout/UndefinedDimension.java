package ui.layout;

/**
 * Singleton dimension with no pixel value that prints as Dimension.Undefined. It uses identity
 * equality because equals is not overridden.
 */
public final class UndefinedDimension extends com.bumptech.glide.d {
    public static final UndefinedDimension instance = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
