package J

import android.content.Context
import com.amplitude.common.Logger

/**
 * The analytics client's settings that its storages read: the app context [c], the instance name
 * [f_2] and the provider [i] of the client's logger.
 */
class g(
    @JvmField val c: Context,
    @JvmField val f_2: String?,
    @JvmField val i: LoggerProvider
) {
    /** Gives the logger of one client. */
    fun interface LoggerProvider {
        fun a(client: e): Logger
    }
}
