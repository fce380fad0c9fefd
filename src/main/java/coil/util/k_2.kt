package coil.util

import android.util.Log
import size.Size

/**
 * The experiments clients' logger; with [a] false it leaves out debug messages. As the image
 * loader's hardware bitmap service, [a] answers every question whether hardware bitmaps may be used.
 */
class k_2(@JvmField val a: Boolean) : i_2 {

    override fun a(size: Size): Boolean = a

    override fun c(): Boolean = a

    /** Logs a debug message when debug messages are on. */
    fun d(message: String) {
        if (a) {
            Log.d("Experiment", message)
        }
    }
}
