package wallbox

import android.webkit.JavascriptInterface

/** The object the wallbox page reaches as its JavaScript interface; the screen sets [callback]. */
class WallboxBridge {
    var callback: ((String) -> Unit)? = null

    /** The page asks the app to load [url]. */
    @JavascriptInterface
    fun openUrl(url: String) {
        callback?.invoke(url)
    }
}
