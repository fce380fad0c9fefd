package app.resources;

/**
 * Drawables of the fleet battery status screen.
 */
public abstract class BatteryStatusDrawables {
    public static int ic_sort = R.drawable.ic_sort;
}
