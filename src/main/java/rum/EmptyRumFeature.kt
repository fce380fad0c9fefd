/*
 * Acts as a RumContextHolder that holds nothing: updates are discarded, the context map is empty
 * and the context is a fixed default DatadogContext with empty strings, zero timings, null network
 * details, no granted permission and no custom values.
 */
package rum

import app.datadog.AppDetails
import app.datadog.ClientInfoHolder
import app.datadog.DatadogContext
import app.datadog.NetworkConnectivityType
import app.datadog.PrivacySettings
import app.datadog.SessionTiming
import app.datadog.ViewInfo
import app.datadog.VehicleStatus
import app.permissions.PermissionState

internal class EmptyRumFeature : RumContextHolder {
    /**
     * Ignores every update, so later reads never reflect it.
     */
    override fun updateContext(update: Map<String, Any?>) {
    }

    /**
     * Always returns a new empty map, whatever was passed to updateContext.
     */
    override fun getContextMap(): Map<String, Any?> {
        return emptyMap()
    }

    /**
     * The getter builds a new DatadogContext on each read rather than caching one. The network
     * type is NETWORK_OTHER and the view status is VehicleStatus.OTHER, with every nullable field
     * left null.
     */
    override val context: DatadogContext
        get() = DatadogContext(
            variant = "",
            service = "",
            env = "",
            device = "",
            version = "",
            container = "",
            packageName = "",
            session = SessionTiming(
                sessionSampleRate = 0,
                sessionStart = 0,
                viewStart = 0,
                eventStart = 0
            ),
            application = AppDetails(true, 0),
            network = ClientInfoHolder(
                NetworkConnectivityType.NETWORK_OTHER,
                null,
                null,
                null,
                null,
                null,
                null
            ),
            view = ViewInfo(
                viewUrl = "",
                viewName = "",
                eventsSource = "",
                status = VehicleStatus.OTHER,
                actionType = "",
                eventsType = "",
                eventsName = "",
                screenName = "",
                actionName = "",
            ),
            privacySettings = PrivacySettings(
                rumSessionSampleRate = null,
                trackInteractions = null,
                unReadBadgeCount = null,
                customValues = emptyMap()
            ),
            permissionState = PermissionState.NOT_GRANTED,
            custom = emptyMap()
        )
}
