package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject

/** The login page's client; the screen that shows the page sets its callbacks. */
class LoginWebViewClient @Inject constructor() : WebViewClient() {
    /** Decides for each navigation's URL whether the page stops loading it. */
    var shouldOverrideUrlLoading: (url: String) -> Boolean = { false }
    var refreshLogin: () -> Unit = {}

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(request.url.toString())
}
