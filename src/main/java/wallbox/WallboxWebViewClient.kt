package wallbox

import android.webkit.WebViewClient
import javax.inject.Inject

/** The wallbox charging page's client, with the bridge the page calls the app through. */
class WallboxWebViewClient @Inject constructor() : WebViewClient() {
    val bridge = WallboxBridge()
}
