/*
 * Lists drawable resource ids as plain ints. The fields are not final, so they are not
 * compile-time constants and could be reassigned at runtime.
 */
package app.resources.icons;

public abstract class IconIds {
    public static int ic_lightning = 2131165466;
    public static int ic_paper = 2131165517;
    public static int ic_pen = 2131165518;
    public static int ic_people = 2131165519;
    public static int ic_person = 2131165520;
    public static int ic_shield = 2131165552;
    public static int ic_wheel = 2131165595;
    public static int more = 2131165623;
    public static int saved_trips = 2131165677;
    public static int settings = 2131165678;
}
