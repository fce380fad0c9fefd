/*
 * Reads and writes the driver's unit settings. It fetches them through networkDataSource, saves
 * the distance and pressure units to cacheRepository on success, and answers later reads from that
 * cache. Each unit change calls networkDataSource first and touches the caches only after a
 * success, so a failed call leaves every cache as it was. Either change clears the vehicle details
 * cache, and a distance change also sets a flag in the fleet manager preferences.
 */
package usersettings

import androidx.core.content.edit
import app.checklist.flow.DriverDataAdapter
import app.notify.RumEventMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import com.melbevan.weldevex.lib.model.usersettings.UserSettings
import com.melbevan.weldevex.lib.network.response.DriverSettingsResponse
import network.result.safeApiCall
import preferences.CachePreferences
import java.util.Locale

class UserSettingsRepository(
    private val networkDataSource: DriverDataAdapter,
    internal val cacheRepository: DriverDataAdapter,
    private val userSettingsMapper: RumEventMapper,
    private val vehicleDetailsCachePreferences: CachePreferences,
    private val fleetManagerCachePreferences: CachePreferences
) : UserSettingsSource {

    /**
     * The call is wrapped in safeApiCall. A failure result is returned unchanged, and nothing is
     * cached.
     */
    override suspend fun fetchDriverSettings(): ResultType<Any?> {
        val result = safeApiCall {
            networkDataSource.getDriverSettings()
        }

        if (result is ResultType.Success) {
            // Both units are written to the cache before returning, and the success result's data
            // is replaced by the built UserSettings.
            val response = result.data as DriverSettingsResponse
            // Unknown or missing pressure units fall back to PSI
            val pelsaVoUnit = when (response.pelsaVoUnit?.lowercase(Locale.getDefault())) {
                "bar" -> PressureUnit.BAR
                "kpa" -> PressureUnit.KPA
                else -> PressureUnit.PSI
            }
            val userSettings = UserSettings(pelsaVoUnit, RumEventMapper.toDistanceUnit(response.distanceUnit))
            cacheRepository.setPelsaVoUnit(userSettings.pelsaVoUnit.apiValue)
            cacheRepository.setDistanceUnit(userSettings.distanceUnit.apiValue)

            return result.map { userSettings }
        }

        return result
    }

    override suspend fun setDistanceUnit(distanceUnit: DistanceUnit): ResultType<Any?> {
        val result = networkDataSource.fetchDriverSettings(
            distanceUnit = distanceUnit.apiValue
        )

        if (result is ResultType.Success) {
            cacheRepository.setDistanceUnit(distanceUnit.apiValue)
            this.vehicleDetailsCachePreferences.clear()
            // commit = true writes the flag synchronously, so any read after this method returns
            // sees it.
            this.fleetManagerCachePreferences.sharedPreferences.edit(commit = true) {
                putBoolean("KEY_CLEAR_FLEET_MANAGER_CACHE", true)
            }
        }

        return result
    }

    override suspend fun setPressureUnit(pressureUnit: PressureUnit): ResultType<Any?> {
        val result = networkDataSource.fetchDriverSettings(
            pelsaVoUnit = pressureUnit.apiValue
        )

        // Unlike a distance change, a pressure change does not set the fleet manager flag.
        if (result is ResultType.Success) {
            cacheRepository.setPelsaVoUnit(pressureUnit.apiValue)
            this.vehicleDetailsCachePreferences.clear()
        }

        return result
    }

    override fun getDistanceUnit(): DistanceUnit = cacheRepository.getDistanceUnit()

    override fun getEvThresholdType(): EvThresholdType = cacheRepository.getEvThresholdType()

    /**
     * The stored value is read in the current distance unit, which is also taken from the cache.
     */
    override fun getEvThresholdValue(type: EvThresholdType): Int =
        cacheRepository.getEvThresholdValue(type, getDistanceUnit())
}
