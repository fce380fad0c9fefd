/*
 * Static int identifiers for dimension entries: text sizes, line spacings, a badge size, a corner
 * radius and a margin. The three line_spacing fields have consecutive values.
 */
package app.resources;

public abstract class Dimens {
    public static int badge_size = 2131099730;
    public static int card_corner_radius = 2131099731;
    public static int content_margin = 2131099743;
    public static int large_text_size = 2131099808;
    public static int line_spacing_1 = 2131099809;
    public static int line_spacing_2 = 2131099810;
    public static int line_spacing_3 = 2131099811;
    public static int medium_large_text_size = 2131100237;
    public static int medium_text_size = 2131100238;
}
