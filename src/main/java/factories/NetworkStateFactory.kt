package factories

import com.datadog.android.api.context.NetworkInfo

/**
 * Creates the network information of the device.
 */
interface NetworkStateFactory {
    fun create(): NetworkInfo
}
