/*
 * One static int identifier for the locales_config XML entry.
 */
package app.resources;

public abstract class Xml {
    public static int locales_config = 2132082689;
}
