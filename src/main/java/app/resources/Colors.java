/*
 * Static int identifiers for color entries, covering backgrounds, foregrounds, text, dividers,
 * errors and a few selectors and tints. The fields are listed by name, and their values rise in
 * that same order.
 */
package app.resources;

public abstract class Colors {
    public static int action_default = 2131034140;
    public static int background_primary = 2131034147;
    public static int background_secondary = 2131034148;
    public static int bottom_nav_selector = 2131034150;
    public static int broken_image_line_tint = 2131034157;
    public static int color_primary = 2131034166;
    public static int divider_primary = 2131034220;
    public static int edittext_color_selector = 2131034221;
    /**
     * error and error_default are separate fields with different values, so swapping one for the
     * other changes which entry is used.
     */
    public static int error = 2131034222;
    public static int error_default = 2131034225;
    public static int foreground_primary = 2131034228;
    public static int foreground_secondary = 2131034229;
    public static int home_vehicle_tint = 2131034232;
    public static int logo_background = 2131034233;
    public static int text_primary = 2131034912;
    public static int text_secondary = 2131034913;
}
