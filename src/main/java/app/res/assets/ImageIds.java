/*
 * Public static int resource ids for four images; the fields are not final.
 */
package app.res.assets;

public abstract class ImageIds {
    public static int and_empty_state = 2131165304;
    public static int ic_green_tick = 2131165446;
    public static int icon_notification = 2131165599;
    public static int o171___image = 2131165675;
}
