/*
 * Builds the vehicle-details top bar from header data, a UiState and a click handler, choosing one
 * of two layouts by variant. Variant 0 shows the VIN with a trailing change action. Any other
 * variant shows a title with an optional back arrow.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.TitleActionRow
import app.vehicledetails.VehicleDetailsHeaderUiData
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ActionBarLambda(
    private val variant: Int,
    private val item: VehicleDetailsHeaderUiData,
    private val state: UiState<*, ErrorState>,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // The change action is shown only while state is UiState.Loading, and tapping it
                // calls onClick.
                TitleActionRow(
                    title = item.vin,
                    actionEndText = stringResource(id = StringResources.change),
                    iconRes = Drawables.ic_caret_right_primary,
                    showAction = state is UiState.Loading,
                    onActionEndClicked = onClick)
            }
            else -> {
                // An empty name falls back to the VIN, so a vehicle with name "" is titled by its
                // VIN.
                val title = item.name.ifEmpty { item.vin }

                // state.data must be a non-null VehicleDetailsUiState here, otherwise the cast
                // throws.
                val canNavigateBack = (state.data as VehicleDetailsUiState).isFleetManager

                // The icon and the click handler are passed together only for fleet managers;
                // otherwise both are null.
                com.bumptech.glide.d.b(
                    title,
                    if (canNavigateBack) Drawables.arrow_back else null,
                    if (canNavigateBack) onClick else null
                )
            }
        }
    }
}
