package storage

import android.content.SharedPreferences

/**
 * One of the app's shared-preferences files (analytics settings, caches, experiment values), as the
 * app component opens it. kind tells which file the instance was built for.
 */
class AmplitudeExperiments(
    @JvmField val preferences: SharedPreferences,
    @JvmField val kind: Int
) : Ba.b(preferences) {
    val sharedPreferences: SharedPreferences
        get() = preferences

    /** Removes every value of the file. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    /** Drops the cached values, so that the next read loads them afresh. */
    fun refresh() {
        clear()
    }
}
