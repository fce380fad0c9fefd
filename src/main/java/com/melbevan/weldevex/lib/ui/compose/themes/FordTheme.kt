package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.runtime.Composable

object FordTheme {
    /**
     * A getter rather than a stored value, so each composable read resolves the current colours.
     */
    val colors: FordColors @Composable get() = LocalFordColours.current

    /** The same colours, for callers that read them through a call. */
    @Composable
    @JvmName("colors")
    fun getColors(): FordColors = colors

    /** The text styles of the theme. */
    val typography: FordTypography get() = FordTypography

    /** The theme itself, for callers that reach it through an instance. */
    val instance: FordTheme get() = this
}
