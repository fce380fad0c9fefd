package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.ui.text.TextStyle

/**
 * The text styles of the type scale as members of one object, for screens that name them through
 * [TypeKt].
 */
object TypeStyles {
    val titleMedium: TextStyle
        get() = com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

    val headlineLarge: TextStyle
        get() = com.melbevan.weldevex.lib.ui.compose.themes.headlineLarge

    val bodyText: TextStyle
        get() = bodyTextStyle
}

typealias TypeKt = TypeStyles
