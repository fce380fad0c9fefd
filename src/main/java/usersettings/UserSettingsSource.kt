package usersettings

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit

/**
 * Reads and changes the driver's unit settings on the server, keeping a local copy.
 */
interface UserSettingsSource {
    /** On success the data is the driver's UserSettings. */
    suspend fun fetchDriverSettings(): ResultType<Any?>

    suspend fun setDistanceUnit(distanceUnit: DistanceUnit): ResultType<Any?>

    suspend fun setPressureUnit(pressureUnit: PressureUnit): ResultType<Any?>
}
