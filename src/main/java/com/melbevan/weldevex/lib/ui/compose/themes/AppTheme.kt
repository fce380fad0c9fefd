package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The app theme: the Material theme with the app typography, and the named colours of FordTheme.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkFordColors else LightFordColors
    CompositionLocalProvider(LocalFordColours provides colors) {
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
            typography = typography,
            content = content
        )
    }
}

/** The app theme under the name some screens use. */
@Composable
fun FordAppTheme(isDarkTheme: Boolean, content: @Composable () -> Unit) = AppTheme(isDarkTheme, content)

/** The app theme under the name some screens use. */
@Composable
fun DarkAppTheme(darkTheme: Boolean, content: @Composable () -> Unit) = AppTheme(darkTheme, content)

/** The app theme under the name some screens use. */
@Composable
fun FordTheme(darkTheme: Boolean, content: @Composable () -> Unit) = AppTheme(darkTheme, content)

/** The app theme under the name some screens use, following the device's dark mode. */
@Composable
fun FCSDITheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) = AppTheme(darkTheme, content)
