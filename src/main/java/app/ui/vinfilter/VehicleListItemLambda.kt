/*
 * Wraps the vehicle rows in a full-width card with 16dp side padding and 8dp rounded corners. The
 * card's content lambda builds a VehicleCardListLambda from the captured inputs and invokes it
 * with the card's ColumnScope, so the rows are laid out in the card's column.
 */
package app.ui.vinfilter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import navigation.action.VehicleSearchUiState

internal class VehicleListItemLambda(
    private val vehicles: List<Vehicle>,
    private val state: VehicleSearchUiState,
    private val onSelect: (Vehicle) -> Unit,
    private val selectedVinState: MutableState<String>,
    private val dialogState: MutableState<String>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            // The list lambda is built anew on each composition of the card content, and this is
            // the card's ColumnScope receiver.
            VehicleCardListLambda(
                vehicles,
                itemScope,
                state,
                onSelect,
                selectedVinState,
                dialogState,
            )(this)
        }
    }
}
