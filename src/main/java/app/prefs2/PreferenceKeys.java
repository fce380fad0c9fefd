/*
 * Singleton holding the DataStore Preferences keys, each created once in the static initializer
 * with a boolean, string or int type. The name strings identify values already saved on the
 * device. Changing any of them, including its spelling, means earlier stored values are no longer
 * found under it.
 */
package app.prefs2;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PreferenceKeys {

    public static final PreferenceKeys instance;

    public static final Preferences.Key isFleetManagerKey;
    public static final Preferences.Key userRoleKey;
    public static final Preferences.Key hasSeenLogbookScreenKey;
    public static final Preferences.Key isLogbookEnabledKey;
    public static final Preferences.Key appThemeKey;
    public static final Preferences.Key clusteringKey;
    public static final Preferences.Key logbookEnabledKey;

    static {
        PreferenceKeys keysInstance = new PreferenceKeys();
        instance = keysInstance;
        isFleetManagerKey = PreferencesKeys.booleanKey("KEY_IS_FLEET_MANGER");
        userRoleKey = PreferencesKeys.stringKey("KEY_USER_ROLE");
        hasSeenLogbookScreenKey = PreferencesKeys.booleanKey("KEY_HAS_SEEN_LOGBOOK_SCREEN");
        isLogbookEnabledKey = PreferencesKeys.booleanKey("KEY_IS_LOGBOOK_ENABLED");
        appThemeKey = PreferencesKeys.intKey("KEY_APP_THEME");
        clusteringKey = PreferencesKeys.booleanKey("KEY_CLUSTERING");
        // This field is stored under "KEY_HAS_AUTO_ENROLLED", which is separate from the entry
        // used by isLogbookEnabledKey.
        logbookEnabledKey = PreferencesKeys.booleanKey("KEY_HAS_AUTO_ENROLLED");
    }
}
