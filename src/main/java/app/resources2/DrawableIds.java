/*
 * Holds the drawable resource ids for the windshield and door icons as non-final static ints.
 */
package app.resources2;

public abstract class DrawableIds {
    public static int ic_windshield = 2131165597;
    public static int ic_door = 2131165427;
}
