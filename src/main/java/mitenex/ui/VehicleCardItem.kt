/*
 * Wraps the vehicle rows in one rounded card with 16 dp padding on each side. The card hands the
 * vehicle list, the enabled list, the item scope and the click handler to ListItemsLambda, which
 * draws the rows inside it.
 */
package mitenex.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.lambdas.ListItemsLambda
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class VehicleCardItem(
    private val vehicles: List<*>,
    private val enabledItems: List<*>,
    private val onVehicleClick: (Vehicle) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The star-typed lists and the Vehicle handler are cast to Any types for ListItemsLambda.
        // Because the handler cast is unchecked, the handler must only ever receive Vehicle items.
        Card(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            content = { @Suppress("UNCHECKED_CAST") ListItemsLambda(vehicles as List<Any>, scope, enabledItems as List<Any>, onVehicleClick as (Any) -> Unit)(this) }
        )
    }
}
