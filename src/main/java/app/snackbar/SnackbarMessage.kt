package app.snackbar

import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarDuration

/**
 * A snackbar the screen should show: the text resource (no text when null) and how long it stays.
 */
data class SnackbarMessage(
    @StringRes val resId: Int?,
    val duration: SnackbarDuration,
)
