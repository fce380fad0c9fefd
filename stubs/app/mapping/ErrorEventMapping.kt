// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.mapping

import app.logging.LoggerHolder
import app.upload.LogCategory
import app.upload.LogLevel
import com.datadog.android.api.context.DeviceType
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.api.context.UserInfo
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.model.ErrorEvent
import java.util.Locale

/** The schema's error source for this RUM error source. */
fun RumErrorSource.toErrorSource(): ErrorEvent.ErrorSource = when (this) {
    RumErrorSource.NETWORK -> ErrorEvent.ErrorSource.NETWORK
    RumErrorSource.SOURCE -> ErrorEvent.ErrorSource.SOURCE
    RumErrorSource.CONSOLE -> ErrorEvent.ErrorSource.CONSOLE
    RumErrorSource.LOGGER -> ErrorEvent.ErrorSource.LOGGER
    RumErrorSource.AGENT -> ErrorEvent.ErrorSource.AGENT
    RumErrorSource.WEBVIEW -> ErrorEvent.ErrorSource.WEBVIEW
    RumErrorSource.CUSTOM -> ErrorEvent.ErrorSource.CUSTOM
    RumErrorSource.REPORT -> ErrorEvent.ErrorSource.REPORT
}

/** The schema's device type for this device type. */
fun DeviceType.toErrorDeviceType(): ErrorEvent.DeviceType = when (this) {
    DeviceType.MOBILE -> ErrorEvent.DeviceType.MOBILE
    DeviceType.TABLET -> ErrorEvent.DeviceType.TABLET
    DeviceType.TV -> ErrorEvent.DeviceType.TV
    DeviceType.DESKTOP -> ErrorEvent.DeviceType.DESKTOP
    DeviceType.GAMING_CONSOLE -> ErrorEvent.DeviceType.GAMING_CONSOLE
    DeviceType.BOT -> ErrorEvent.DeviceType.BOT
    DeviceType.OTHER -> ErrorEvent.DeviceType.OTHER
}

/**
 * The connectivity section of an error event: the network status, the interface in use, and the
 * cellular technology and carrier when either is known.
 */
fun NetworkInfo.toErrorConnectivity(): ErrorEvent.Connectivity {
    val status = if (connectivity == NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED) {
        ErrorEvent.ConnectivityStatus.NOT_CONNECTED
    } else {
        ErrorEvent.ConnectivityStatus.CONNECTED
    }
    val interfaces = when (connectivity) {
        NetworkInfo.Connectivity.NETWORK_ETHERNET -> listOf(ErrorEvent.Interface.ETHERNET)
        NetworkInfo.Connectivity.NETWORK_WIFI -> listOf(ErrorEvent.Interface.WIFI)
        NetworkInfo.Connectivity.NETWORK_WIMAX -> listOf(ErrorEvent.Interface.WIMAX)
        NetworkInfo.Connectivity.NETWORK_BLUETOOTH -> listOf(ErrorEvent.Interface.BLUETOOTH)
        NetworkInfo.Connectivity.NETWORK_2G,
        NetworkInfo.Connectivity.NETWORK_3G,
        NetworkInfo.Connectivity.NETWORK_4G,
        NetworkInfo.Connectivity.NETWORK_5G,
        NetworkInfo.Connectivity.NETWORK_MOBILE_OTHER,
        NetworkInfo.Connectivity.NETWORK_CELLULAR -> listOf(ErrorEvent.Interface.CELLULAR)
        NetworkInfo.Connectivity.NETWORK_OTHER -> listOf(ErrorEvent.Interface.OTHER)
        NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED -> emptyList()
    }
    val cellular = if (cellularTechnology != null || carrierName != null) {
        ErrorEvent.Cellular(cellularTechnology, carrierName)
    } else {
        null
    }
    return ErrorEvent.Connectivity(status = status, interfaces = interfaces, cellular = cellular)
}

/**
 * The event source named by [source], or null, with an error logged, when the schema has no such
 * source.
 */
fun ErrorEvent.ErrorEventSource.Companion.tryFromSource(source: String): ErrorEvent.ErrorEventSource? {
    return try {
        fromJson(source)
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

/** Whether any user detail is set: an id, a name, an email or an extra property. */
fun UserInfo.hasUserData(): Boolean =
    id != null || name != null || email != null || additionalProperties.isNotEmpty()
