package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.ui.text.TextStyle

/**
 * The text styles of the theme by size step, as read through [FordTheme.typography].
 */
object FordTypography {
    /** The first step: the text of a list item's headline. */
    val fontSize1: TextStyle
        get() = bodyLarge
}
