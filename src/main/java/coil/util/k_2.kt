package coil.util

import android.util.Log

/** The experiments clients' logger; with [a] false it leaves out debug messages. */
class k_2(@JvmField val a: Boolean) {

    /** Logs a debug message when debug messages are on. */
    fun d(message: String) {
        if (a) {
            Log.d("Experiment", message)
        }
    }
}
