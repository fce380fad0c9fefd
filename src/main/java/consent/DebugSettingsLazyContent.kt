package consent

import android.os.Handler
import android.os.Looper

/** The app's handler on the main thread, made on first use. */
object DebugSettingsLazyContent {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun mainHandler(): Handler = handler
}
