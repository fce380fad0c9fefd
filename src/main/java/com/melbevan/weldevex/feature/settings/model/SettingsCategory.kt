package com.melbevan.weldevex.feature.settings.model

import app.resources.StringResources

/**
 * A group of settings entries.
 *
 * @property resId Text of the group's header, or null for a group shown without a header.
 */
enum class SettingsCategory(val resId: Int?) {
    Features(StringResources.features),
    Settings(StringResources.settings),
    About(StringResources.about),
    Other(StringResources.other),
}
