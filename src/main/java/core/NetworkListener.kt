/*
 * Relays connectivity changes to one of three receivers chosen by mode, with target cast to the
 * type that mode expects. Mode 0 toggles an analytics client's offline flag. Mode 1 posts a
 * runnable to the main handler. Any other mode forwards the network and an availability flag to
 * ConfigDao.handleNetworkChange.
 */
package core

import analytics.AmplitudeConfiguration
import analytics2.IdentifyInterceptor
import android.net.ConnectivityManager
import android.net.Network
import app.database.ConfigDao
import app.database.PropertyAndLocationStore
import com.bumptech.glide.manager.o_2
import consent.DebugSettingsLazyContent

/**
 * If mode does not match target's actual type, the cast throws ClassCastException inside the
 * callback.
 */
class NetworkListener(val target: Any, val mode: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (mode) {
            0 -> {
                val callback = (target as PropertyAndLocationStore).third
                if (callback != null) {
                    val plugin = callback as IdentifyInterceptor
                    val client = plugin.amplitude
                    client.logger.logDebug("AndroidNetworkListener, onNetworkAvailable.")
                    (client.a as AmplitudeConfiguration).offline = false
                    client.retry()
                }
            }
            1 -> {
                val handler = DebugSettingsLazyContent.mainHandler()
                // Work is posted to the main handler instead of running on the thread that
                // delivers the callback. onLost builds the same runnable type with false.
                val runnable = o_2(this, true)
                handler.post(runnable)
            }
            else -> {
                ConfigDao.handleNetworkChange(target as ConfigDao, network, true)
            }
        }
    }

    override fun onLost(network: Network) {
        when (mode) {
            0 -> {
                val callback = (target as PropertyAndLocationStore).third
                if (callback != null) {
                    val plugin = callback as IdentifyInterceptor
                    val client = plugin.amplitude
                    client.logger.logDebug("AndroidNetworkListener, onNetworkUnavailable.")
                    (client.a as AmplitudeConfiguration).offline = true
                }
            }
            1 -> {
                val handler = DebugSettingsLazyContent.mainHandler()
                val runnable = o_2(this, false)
                handler.post(runnable)
            }
            else -> {
                ConfigDao.handleNetworkChange(target as ConfigDao, network, false)
            }
        }
    }
}
