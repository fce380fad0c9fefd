package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Namespace under which some screens call the loading composables of LoadingComponents.kt. Each
 * member draws the top-level composable of the same name.
 */
object LoadingComponents {

    @Composable
    fun LoadingSpinner() {
        app.ui.components.LoadingSpinner()
    }

    @Composable
    fun LoadingOverlay(messageRes: Int = app.ui.R.string.loading) {
        app.ui.components.LoadingOverlay(textRes = messageRes)
    }

    @Composable
    fun LoadingOverlay(title: Int, icon: Int) {
        app.ui.components.LoadingOverlay(textRes = title, iconRes = icon)
    }
}
