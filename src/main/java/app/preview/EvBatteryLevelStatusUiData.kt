/*
 * Groups battery-level rows under one threshold type, with that type's display title and an
 * optional header.
 */
package app.preview

import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType

data class EvBatteryLevelStatusUiData(
    val thresholdType: EvThresholdType,
    val thresholdTypeTitle: String,
    val header: String?,

    val items: List<EvBatteryLevelItemData>
)
