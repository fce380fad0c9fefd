// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.prefs

import app.logging.LoggerHolder
import app.upload.LogCategory
import app.upload.LogLevel
import com.datadog.android.api.context.DeviceType
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.rum.model.ActionEvent
import java.util.Locale

/** Maps the SDK context's values to the action event schema. */
object ActionEventMapper {

    /**
     * The event source named by [source], or null, with an error logged, when the schema has no
     * such source.
     */
    fun toSource(companion: ActionEvent.ActionEventSource.Companion, source: String): ActionEvent.ActionEventSource? {
        return try {
            companion.fromJson(source)
        } catch (e: NoSuchElementException) {
            LoggerHolder.logger.log(
                LogLevel.ERROR,
                LogCategory.USER,
                String.format(Locale.US, "You are using an unknown source %s for your events", source),
                e
            )
            null
        }
    }

    /** The schema's device type for this device type. */
    fun toDeviceType(type: DeviceType): ActionEvent.DeviceType = when (type) {
        DeviceType.MOBILE -> ActionEvent.DeviceType.MOBILE
        DeviceType.TABLET -> ActionEvent.DeviceType.TABLET
        DeviceType.TV -> ActionEvent.DeviceType.TV
        DeviceType.DESKTOP -> ActionEvent.DeviceType.DESKTOP
        DeviceType.GAMING_CONSOLE -> ActionEvent.DeviceType.GAMING_CONSOLE
        DeviceType.BOT -> ActionEvent.DeviceType.BOT
        DeviceType.OTHER -> ActionEvent.DeviceType.OTHER
    }

    /**
     * The connectivity section of an action event: the network status, the interface in use, and
     * the cellular technology and carrier when either is known.
     */
    fun toConnectivity(info: NetworkInfo): ActionEvent.Connectivity {
        val status = if (info.connectivity == NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED) {
            ActionEvent.Status.NOT_CONNECTED
        } else {
            ActionEvent.Status.CONNECTED
        }
        val interfaces = when (info.connectivity) {
            NetworkInfo.Connectivity.NETWORK_ETHERNET -> listOf(ActionEvent.Interface.ETHERNET)
            NetworkInfo.Connectivity.NETWORK_WIFI -> listOf(ActionEvent.Interface.WIFI)
            NetworkInfo.Connectivity.NETWORK_WIMAX -> listOf(ActionEvent.Interface.WIMAX)
            NetworkInfo.Connectivity.NETWORK_BLUETOOTH -> listOf(ActionEvent.Interface.BLUETOOTH)
            NetworkInfo.Connectivity.NETWORK_2G,
            NetworkInfo.Connectivity.NETWORK_3G,
            NetworkInfo.Connectivity.NETWORK_4G,
            NetworkInfo.Connectivity.NETWORK_5G,
            NetworkInfo.Connectivity.NETWORK_MOBILE_OTHER,
            NetworkInfo.Connectivity.NETWORK_CELLULAR -> listOf(ActionEvent.Interface.CELLULAR)
            NetworkInfo.Connectivity.NETWORK_OTHER -> listOf(ActionEvent.Interface.OTHER)
            NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED -> emptyList()
        }
        val cellular = if (info.cellularTechnology != null || info.carrierName != null) {
            ActionEvent.Cellular(info.cellularTechnology, info.carrierName)
        } else {
            null
        }
        return ActionEvent.Connectivity(status = status, interfaces = interfaces, cellular = cellular)
    }
}
