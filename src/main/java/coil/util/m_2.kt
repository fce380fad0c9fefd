package coil.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * The image loader's watch on the system: [e] tells whether the device is online, kept up to date
 * from the first call of [a] on.
 */
class m_2(context: Context) {

    private val connectivity =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    /** Whether the device is online; true until the network watch says otherwise. */
    @JvmField
    var e: Boolean = true

    private var watching = false

    /** Starts watching the network, once; without a connectivity service the device counts as online. */
    @Synchronized
    fun a() {
        val manager = connectivity ?: return
        if (watching) return
        watching = true
        e = manager.activeNetwork != null
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                synchronized(this@m_2) { e = true }
            }

            override fun onLost(network: Network) {
                synchronized(this@m_2) { e = false }
            }
        })
    }
}
