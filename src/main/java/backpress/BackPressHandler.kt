package backpress

/**
 * Handles the back press a screen hands on.
 */
interface BackPressHandler {
    fun onBackPressed()
}
