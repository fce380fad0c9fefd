package app.ixnerix

internal object CookieRejectLambda : (String, Map<String, String>) -> Boolean {
    /**
     * Returning false accepts nothing, so every navigation proceeds in the WebView.
     */
    override fun invoke(url: String, cookies: Map<String, String>): Boolean = false
}
