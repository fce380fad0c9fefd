/*
 * Gives implementing types unqualified access to the shared PreferenceKeys instance.
 */
package app.prefs2;

public interface PreferenceKeysHolder {

    public static final PreferenceKeys keys = PreferenceKeys.instance;
}
