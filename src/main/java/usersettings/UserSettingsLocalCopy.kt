package usersettings

import android.content.SharedPreferences
import app.checklist.flow.DriverDataAdapter
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import storage.AmplitudeExperiments

/*
 * The local copy of the driver's settings: the user preferences file that the app component
 * wraps in the repository's cache holder. Units are kept as their API values, the threshold
 * type by name.
 */

private const val KEY_DISTANCE_UNIT = "KEY_DISTANCE_UNIT"
private const val KEY_PRESSURE_UNIT = "KEY_PRESSURE_UNIT"
private const val KEY_EV_THRESHOLD_TYPE = "KEY_EV_THRESHOLD_TYPE"
private const val KEY_EV_THRESHOLD_LEVEL = "KEY_EV_THRESHOLD_LEVEL"
private const val KEY_EV_THRESHOLD_RANGE_MILES = "KEY_EV_THRESHOLD_RANGE_MILES"
private const val KEY_EV_THRESHOLD_RANGE_KM = "KEY_EV_THRESHOLD_RANGE_KM"

/** The threshold until the driver picks one, valid for a level and for either range unit. */
private const val DEFAULT_EV_THRESHOLD = 20

private val DriverDataAdapter.preferences: SharedPreferences
    get() = (delegate as AmplitudeExperiments).preferences

fun DriverDataAdapter.setDistanceUnit(apiValue: String) {
    preferences.edit().putString(KEY_DISTANCE_UNIT, apiValue).apply()
}

fun DriverDataAdapter.setPelsaVoUnit(apiValue: String) {
    preferences.edit().putString(KEY_PRESSURE_UNIT, apiValue).apply()
}

/** Miles until a unit is stored, as for a server value that is not "km". */
fun DriverDataAdapter.getDistanceUnit(): DistanceUnit {
    val apiValue = preferences.getString(KEY_DISTANCE_UNIT, null)
    return DistanceUnit.values().firstOrNull { it.apiValue == apiValue } ?: DistanceUnit.MILES
}

/** PSI until a unit is stored. */
fun DriverDataAdapter.getPelsaVoUnit(): PressureUnit {
    val apiValue = preferences.getString(KEY_PRESSURE_UNIT, null)
    return PressureUnit.values().firstOrNull { it.apiValue == apiValue } ?: PressureUnit.PSI
}

/** A battery level until a type is stored. */
fun DriverDataAdapter.getEvThresholdType(): EvThresholdType {
    val name = preferences.getString(KEY_EV_THRESHOLD_TYPE, null)
    return EvThresholdType.values().firstOrNull { it.name == name } ?: EvThresholdType.LEVEL
}

fun DriverDataAdapter.getEvThresholdValue(type: EvThresholdType, distanceUnit: DistanceUnit): Int {
    val key = when {
        type == EvThresholdType.LEVEL -> KEY_EV_THRESHOLD_LEVEL
        distanceUnit == DistanceUnit.KM -> KEY_EV_THRESHOLD_RANGE_KM
        else -> KEY_EV_THRESHOLD_RANGE_MILES
    }
    return preferences.getInt(key, DEFAULT_EV_THRESHOLD)
}
