/*
 * One resource id, held in a non-final static field that code can reassign.
 */
package app.resources9;

public abstract class SplashResources {
    public static int splashscreen = 2131820548;
}
