/*
 * Fetches a vehicle's command capabilities by wrapping the repository lookup in safeApiCall, then
 * mapping that result through a SwitchLambda bound to this fetcher.
 */
package app.remote.switchmaps

import app.battery.status.SwitchLambda
import app.checklist.flow.DriverDataAdapter
import app.notify.NotificationHelper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall
import settings.remote.FetchCommandLambda

class CommandCapabilitiesFetcher(
    val remoteCommandsRepository: DriverDataAdapter,
    val commandCapabilitiesMapper: NotificationHelper
) {
    suspend fun fetchCapabilities(vehicleId: String): ResultType<*> {
        val result = safeApiCall(FetchCommandLambda(remoteCommandsRepository, vehicleId))
        // The declared return type is ResultType<*>, so callers get no typed payload after the
        // mapping.
        return result.map(SwitchLambda(this, 28))
    }
}
