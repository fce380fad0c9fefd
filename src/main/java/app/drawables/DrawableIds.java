/*
 * Holds drawable resource IDs in non-final static ints: four are fixed numbers and four are copied
 * from app.resources.R.drawable when the class first initializes.
 */
package app.drawables;

public abstract class DrawableIds {
    public static int ic_car_outline = 2131165391;
    public static int ic_tyre_pressure = 2131165566;
    public static int ic_tyre_pressure_error = 2131165567;
    public static int ic_tyre_pressure_normal = 2131165568;
    public static int ic_tpms = app.resources.R.drawable.ic_tpms;
    public static int ic_tpms_degree = app.resources.R.drawable.ic_tpms_degree;
    public static int tpms_curve_path_bottom = app.resources.R.drawable.tpms_curve_path_bottom;
    public static int tpms_curve_path_top = app.resources.R.drawable.tpms_curve_path_top;
}
