package app.ui.components;

/**
 * Subclasses compare equal by type alone, so instances of one subclass with different fields still
 * count as equal.
 */
public abstract class BadgeSize {
    public final long containerSize;
    public final float cornerRadius;
    public final long iconSize;

    /**
     * Size preset given by its corner radius, container size and icon size.
     *
     * @param cornerRadius corner radius value
     * @param containerSize total size, as a packed geometry Size
     * @param iconSize icon size, as a packed geometry Size
     */
    public BadgeSize(float cornerRadius, long containerSize, long iconSize) {
        this.containerSize = containerSize;
        this.cornerRadius = cornerRadius;
        this.iconSize = iconSize;
    }

}
