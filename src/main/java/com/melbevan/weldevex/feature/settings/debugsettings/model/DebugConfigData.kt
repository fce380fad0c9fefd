package com.melbevan.weldevex.feature.settings.debugsettings.model

/**
 * One debug option: an environment or a feature flag.
 *
 * @property name The option's name; for a flag it is also its preference key.
 * @property value Whether the option is selected or switched on.
 */
data class DebugConfigData(
    val name: String,
    val value: Boolean,
) {
    /** The option's name as a menu shows it. */
    val option: String
        get() = name
}
