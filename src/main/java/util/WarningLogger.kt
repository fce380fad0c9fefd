package util

import com.airbnb.lottie.utils.Logger

/** Reports animation warnings through the animation library's logger. */
object WarningLogger {
    @JvmStatic
    fun warning(message: String) {
        Logger.warning(message)
    }
}
