/*
 * Holds the labels, position, range and threshold type for one threshold slider.
 */
package app.preview

import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType

data class ThresholdData(
    val sliderTitle: String,
    val sliderLabelValue: String,
    val sliderPosition: Int,
    val minLabel: String,
    val maxLabel: String,
    val sliderRange: Pair<*, *>,
    val thresholdType: EvThresholdType
)
