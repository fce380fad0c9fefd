/*
 * Renders an indicator either as its status block or as its actions, depending on dispatchKind.
 */
package app.vehiclehealth

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator

class IndicatorLambda(private val indicator: MimeDexIndicator, private val dispatchKind: Int) {
    @Composable
    fun invoke() {
        // Only 0 shows the status; every other value shows the actions.
        when (dispatchKind) {
            0 -> showMimeDexStatus(indicator)
            else -> MimeDexActions(indicator)
        }
    }
}
