/*
 * Holds the threshold type and slider value being edited.
 */
package fleet.manager

import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType

data class TempValues (var type: EvThresholdType, var sliderPosition: Int)
