package debugmodel

import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData

/** What the debug settings screen lists: the environments, and the feature flags. */
data class DebugSettingsData(
    val environments: List<DebugConfigData>,
    val flags: List<DebugConfigData>
)
