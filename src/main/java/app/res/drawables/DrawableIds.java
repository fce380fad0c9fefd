/*
 * Public static int resource ids for two drawables.
 */
package app.res.drawables;

public abstract class DrawableIds {
    public static int ic_circle_tick = 2131165409;
    public static int ic_wifi_van = 2131165596;
}
