/*
 * Holds shared preferences and a time provider next to a boolean flag state that starts false.
 */
package app.vehicle.report

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import app.notify.TimeProvider

class PreferenceFlagStore(
    val sharedPreferences: SharedPreferences,
    val timeProvider: TimeProvider
) {
    val flagState = MutableStateFlow(false)
}
