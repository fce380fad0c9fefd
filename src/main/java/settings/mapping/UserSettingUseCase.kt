package settings.mapping

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import usersettings.UserSettingsSource

/**
 * The driver's unit settings, for the screens that show or change them. Reads come from the
 * repository's local copy.
 */
class UserSettingUseCase(
    val repository: UserSettingsSource,
) {
    /** Loads the driver's settings from the server into the local copy. */
    suspend fun fetchDriverSettings(): ResultType<Any?> = repository.fetchDriverSettings()

    fun getDistanceUnit(): DistanceUnit = repository.getDistanceUnit()

    /**
     * Whether the logbook can be exported: the export states the driver's distance unit, so the
     * driver's settings are loaded first; false when they cannot be had.
     */
    suspend fun isLogbookExportEnabled(): Boolean = fetchDriverSettings() is ResultType.Success

    /** Whether an EV threshold is a battery level or a remaining range. */
    fun getEvThresholdType(): EvThresholdType = repository.getEvThresholdType()

    /** The EV threshold for [evThresholdType]; null stands for the current threshold type. */
    fun getEvThresholdValue(evThresholdType: EvThresholdType?): Int =
        repository.getEvThresholdValue(evThresholdType ?: getEvThresholdType())

    // The same reads as properties, for the callers that read them so.

    @get:JvmName("distanceUnit")
    val distanceUnit: DistanceUnit
        get() = getDistanceUnit()

    @get:JvmName("evThresholdType")
    val evThresholdType: EvThresholdType
        get() = getEvThresholdType()
}
