package app.config4;

/**
 * The build's analytics settings as the dependency graph provides them; the monitoring set-up,
 * the push token upload and the image file use case receive it.
 */
public interface BuildConfigProvider {
    /** The app's package id, sent as the bundle id of the push subscription. */
    String getApplicationId();
}
