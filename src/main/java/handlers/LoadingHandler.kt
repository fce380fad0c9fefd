package handlers

/**
 * Shows and hides a screen's loading indicator.
 */
interface LoadingHandler {
    fun showLoading()

    fun hideLoading()
}
