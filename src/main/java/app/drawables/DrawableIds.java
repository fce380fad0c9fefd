package app.drawables;

public abstract class DrawableIds {
    /**
     * These values must match the ids the resource table assigns to these drawables.
     */
    public static int ic_car_outline = 2131165391;
    public static int ic_tyre_pressure = 2131165566;
    public static int ic_tyre_pressure_error = 2131165567;
    public static int ic_tyre_pressure_normal = 2131165568;
}
