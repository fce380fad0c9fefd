/*
 * Two static int identifiers for raw entries, read by name.
 */
package app.resources;

public abstract class Raw {
    public static int inspection_lottie = 2131820545;
    public static int loading_spinner = 2131820547;
}
