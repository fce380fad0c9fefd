package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.runtime.Composable

object FordTheme {
    /**
     * A getter rather than a stored value, so each composable read resolves the current colours.
     */
    val colors: FordColors @Composable get() = LocalFordColours.current
}
