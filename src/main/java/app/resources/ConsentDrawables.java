package app.resources;

/**
 * Drawables of the consent introduction screen.
 */
public abstract class ConsentDrawables {
    public static int consent_introduction_header = R.drawable.consent_introduction_header;
}
