/*
 * Fills a card's column with one action row per vehicle. Each row shows the VIN as headline and
 * the vehicle name as supporting text, plus an FTE chip only for FTE subscriptions. A click goes
 * to an ActionThunk that gets the vehicle, the select callback and both mutable string states, so
 * selection and dialog state change through that thunk, not here.
 */
package app.ui.vinfilter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.listitem.SettingItem as ActionRow
import app.listitem.ListItemStandardData
import app.resources.StringResources
import app.ui.cards.ActionThunk
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import navigation.action.VehicleSearchUiState

internal class VehicleCardListLambda(
    private val vehicles: List<Vehicle>,
    private val itemScope: LazyItemScope,
    private val state: VehicleSearchUiState,
    private val onSelect: (Vehicle) -> Unit,
    private val selectedVinState: MutableState<String>,
    private val dialogState: MutableState<String>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // One row per vehicle inside the card
        vehicles.forEachIndexed { index, vehicle ->
            val fteLabel = if (vehicle.subscriptionType == SubscriptionType.FTE) {
                // The label is resolved inside composition, so it follows the current locale.
                // Other subscription types get no chip.
                stringResource(StringResources.fte)
            } else {
                null
            }
            // The divider is hidden only on the row at the last index of state.vehicles; with
            // three vehicles, rows 0 and 1 show it.
            ActionRow(
                ListItemStandardData(
                    headlineText = vehicle.vin,
                    supportingText = vehicle.name,
                    showDivider = index != state.vehicles.lastIndex,
                    chipText = fteLabel,
                    onClick = ActionThunk(1, vehicle, onSelect, selectedVinState, dialogState),
                ),
            )
        }
    }
}
