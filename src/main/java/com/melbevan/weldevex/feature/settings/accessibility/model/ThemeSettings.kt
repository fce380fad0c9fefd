package com.melbevan.weldevex.feature.settings.accessibility.model

import app.resources.StringResources

/**
 * The app theme choices.
 *
 * @property theme Id of the choice's label; it is also the value stored for the chosen theme.
 * @property onClick Runs when the choice is picked, before the theme is saved.
 */
sealed class ThemeSettings(val theme: Int, val onClick: () -> Unit = {}) {
    data object DarkMode : ThemeSettings(StringResources.Dark_Mode)
    data object LightMode : ThemeSettings(StringResources.Light_Mode)
    data object Adaptive : ThemeSettings(StringResources.Adaptive)
    data object DeviceSettings : ThemeSettings(StringResources.Device_Settings)
}
