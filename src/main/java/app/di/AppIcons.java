/*
 * Holds Android resource ids for the app icon and the launcher layers as mutable static ints.
 */
package app.di;

@SuppressWarnings("unused")
public abstract class AppIcons {
    public static int ic_brand_app_icon = 2131165379;
    public static int ic_launcher_foreground = 2131165463;
    public static int ic_launcher_playstore = 2131165464;
    public static int ic_launcher_background = 2131165462;
}
