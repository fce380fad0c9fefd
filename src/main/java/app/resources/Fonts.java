/*
 * Static int identifiers for eight font entries; their values run consecutively upward, one per
 * field in declaration order.
 */
package app.resources;

public abstract class Fonts {
    public static int ford_antenna_cond_light = 2131230720;
    public static int ford_antenna_cond_medium = 2131230721;
    public static int ford_antenna_medium = 2131230722;
    public static int ford_antenna_regular = 2131230723;
    public static int fordmotion_regular = 2131230724;
    public static int fordmotion_semibold = 2131230725;
    public static int inter_medium = 2131230726;
    public static int inter_regular = 2131230727;
}
