/*
 * Draws the vehicle list as a full-width card with 8 dp corners and 16 dp side padding, and hands
 * the lists and both state holders to VehicleListCardContent.
 */
package app.ui.content

import evtalia.ui.VehicleListCardContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class VehicleCardItem(
    private val vehicles: List<*>,
    private val issues: List<*>,
    private val expandedId: MutableState<*>,
    private val selectedVehicleId: MutableState<*>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // VehicleListCardContent is built and then invoked inside the card content, with 2 as its
        // fixed last argument.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp),
            content = { VehicleListCardContent(vehicles, issues, expandedId, selectedVehicleId, 2)() }
        )
    }
}
