/*
 * A preview that renders the vehicle search content with one sample FT vehicle and no error of
 * either kind. Every callback is wired to a no-op factory or a cast-only callback.
 */
package app.ui.vinfilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import navigation.action.AssociationErrorType
import navigation.action.VehicleSearchUiState

@Composable
public fun VehicleListPreview() {
    val vehicles = listOf(Vehicle("vin", "id", "name", "model", "year", "segmentId", SubscriptionType.FT))
    // The state is built with an empty vehicle list, then copy swaps in the sample list and leaves
    // the other fields unchanged.
    VehicleSearchContent(
        modifier = Modifier,
        state = VehicleSearchUiState(emptyList(), false, ErrorState.NoError, AssociationErrorType.NO_ERROR).copy(vehicles = vehicles),
        setEnterManualVin = InitialStateFactory.noOpUnit,
        onVehicleClick = NoOpCallback.vehicleNoOp,
        reportIssue = InitialStateFactory.noOpUnitAlt,
        setShowReportIssueDialogAgain = NoOpCallback.booleanNoOp,
    )
}
