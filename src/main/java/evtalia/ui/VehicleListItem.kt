package evtalia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Full-width card with 16dp side margins and 8dp corners that wraps the vehicle list: variant 0
 * shows one plain title row per string, variant 1 rows whose clicks also receive the row title.
 */
internal class VehicleListItem(
    private val vehicleList: List<String>,
    private val state: UiState<*, ErrorState>,
    private val index: Int?,
    private val callback: Function2<*, *, *>,
    private val variant: Int = 0
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            VehicleListCardContent(vehicleList, state, index, callback, variant)()
        }
    }
}
