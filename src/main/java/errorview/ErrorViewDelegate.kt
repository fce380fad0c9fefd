package errorview

/**
 * Shows and hides a screen's error view, and keeps the exception behind the last error shown so a
 * retry can tell what failed.
 */
interface ErrorViewDelegate {
    fun showError(error: ErrorModel, exception: Exception?)

    fun hideError()

    /** The exception passed with the last [showError]; hiding the error keeps it. */
    fun lastException(): Exception?
}
