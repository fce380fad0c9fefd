/*
 * Sends each message to Android's Log with the tag Amplitude at the matching level, but only when
 * IntArithmetic.compare of 2 against that level's number returns zero or less.
 */
package app.location3

import android.util.Log
import app.animation.composition.IntArithmetic
import logging.Logger2

object AmplitudeLogger : Logger2 {
    override fun logError(message: String) {
        if (IntArithmetic.compare(2, 4) <= 0) Log.e("Amplitude", message)
    }

    override fun logDebug(message: String) {
        if (IntArithmetic.compare(2, 1) <= 0) Log.d("Amplitude", message)
    }

    override fun logInfo(message: String) {
        if (IntArithmetic.compare(2, 2) <= 0) Log.i("Amplitude", message)
    }

    override fun logWarn(message: String) {
        if (IntArithmetic.compare(2, 3) <= 0) Log.w("Amplitude", message)
    }

}
