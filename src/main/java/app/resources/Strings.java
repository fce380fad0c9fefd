/*
 * Two static int identifiers for string entries, both prefixed d_.
 */
package app.resources;

public abstract class Strings {
    public static int d_trips = 2131755008;
    public static int d_vehicle = 2131755009;
}
