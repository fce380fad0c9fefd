package usersettings

import app.checklist.flow.DriverDataAdapter
import app.driversettings.DriverSettingsApi
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.post.DriverSettingsPost
import com.melbevan.weldevex.lib.network.response.DriverSettingsResponse
import network.result.safeApiCallUnit
import retrofit2.Response

/*
 * The server side of the driver's settings: the settings service that the app component puts in
 * the repository's remote holder.
 */

private val DriverDataAdapter.api: DriverSettingsApi
    get() = delegate as DriverSettingsApi

internal suspend fun DriverDataAdapter.getDriverSettings(): Response<DriverSettingsResponse> =
    api.fetchDriverSettings()

/** Saves the given units on the server; a unit left null is not sent. */
internal suspend fun DriverDataAdapter.fetchDriverSettings(
    pelsaVoUnit: String? = null,
    distanceUnit: String? = null
): ResultType<Unit> = safeApiCallUnit {
    api.saveDriverSettings(DriverSettingsPost(pelsaVoUnit = pelsaVoUnit, distanceUnit = distanceUnit))
}
