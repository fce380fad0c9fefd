package app.ixnerix

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config4.ConfigProvider

internal class CookieWebViewClient(val configProvider: ConfigProvider) : WebViewClient() {
    var onResourceLoaded: (url: String) -> Unit = NoOpUrlListener
    var cookieFilter: (url: String, cookies: Map<String, String>) -> Boolean =
        CookieRejectLambda

    val cookieUrl = configProvider.cookieUrl

    override fun onLoadResource(
        view: WebView?,
        url: String,
    ) {
        super.onLoadResource(view, url)
        onResourceLoaded(url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url.toString()
        val cookieUrl = configProvider.cookieUrl
        val cookieMap = hashMapOf<String, String>()
        // Cookie string has the form "name1=value1; name2=value2"
        CookieManager.getInstance().getCookie(cookieUrl)?.let { cookies ->
            cookies.split(";").map { it.trim() }.forEach {
                // limit = 2 keeps later '=' in the value: "a=1; b=x=y" gives {a=1, b=x=y}. A
                // repeated name keeps its last value.
                cookieMap[it.split("=", limit = 2)[0]] = it.split("=", limit = 2)[1]
            }
        }
        // Returning true stops the WebView loading url. With the default filter, every navigation
        // loads.
        return cookieFilter(url, cookieMap)
    }
}
