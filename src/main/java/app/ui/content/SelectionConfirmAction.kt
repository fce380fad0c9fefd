/*
 * Confirms a selection: the value in valueState is passed to onResult, cast according to
 * actionType, and then the selection UI is hidden.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class SelectionConfirmAction(
    private val valueState: MutableState<*>,
    private val visibleState: MutableState<Boolean>,
    private val onResult: (Nothing) -> Unit,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            // Type 0 expects VehicleDetails, types 1 and 2 expect Vehicle, and every other type
            // expects IssueSummary. If the value is null, onResult is skipped.
            0 -> {
                val vehicle = valueState.value as VehicleDetails?
                vehicle?.let { (onResult as (VehicleDetails) -> Unit)(it) }
            }
            1, 2 -> {
                val vehicle = valueState.value as Vehicle?
                vehicle?.let { (onResult as (Vehicle) -> Unit)(it) }
            }
            else -> {
                val issue = valueState.value as IssueSummary?
                issue?.let { (onResult as (IssueSummary) -> Unit)(it) }
            }
        }
        // Runs after every branch, so the selection UI closes even when nothing was selected.
        visibleState.value = false
    }
}
