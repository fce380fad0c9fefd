package usersettings

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit

/**
 * Reads and changes the driver's unit settings on the server, keeping a local copy.
 */
interface UserSettingsSource {
    /** On success the data is the driver's UserSettings. */
    suspend fun fetchDriverSettings(): ResultType<Any?>

    suspend fun setDistanceUnit(distanceUnit: DistanceUnit): ResultType<Any?>

    suspend fun setPressureUnit(pressureUnit: PressureUnit): ResultType<Any?>

    /** The distance unit of the local copy. */
    fun getDistanceUnit(): DistanceUnit

    /** The EV threshold type of the local copy. */
    fun getEvThresholdType(): EvThresholdType

    /** The local copy's EV threshold for [type]; a range threshold is kept per distance unit. */
    fun getEvThresholdValue(type: EvThresholdType): Int
}
