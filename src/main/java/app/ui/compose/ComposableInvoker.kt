/*
 * Calls one of five composables chosen by a variant number, passing the flag and two untyped
 * arguments. Each branch casts the arguments to the parameter types of its composable. The flag
 * goes to every branch, but in a different position for each. Arguments of the wrong type fail
 * with a ClassCastException during composition.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.contact.ActionDispatchLambda
import app.main.NavBarState
import app.ui.components.DetailsCard
import app.ui.components.Refreshable
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.main.view.MainActivity

class ComposableInvoker(
    private val variant: Int,
    private val flag: Boolean,
    private val first: Any,
    private val second: Any,
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            // Variant 0 shows a details card from a string list and a (String) -> Unit callback.
            // Variant 1 wraps composable content with a refresh callback. Variant 2 takes a color,
            // and variant 3 builds the main activity content. Any other value falls back to the
            // vehicle data column.
            0 -> DetailsCard(flag, first as List<String>, second as (String) -> Unit)
            1 -> Refreshable(flag, first as () -> Unit, second as @Composable () -> Unit)
            2 -> ComposableContent(first as CylaTiaDetailsItem, flag, second as Color)
            3 -> { MainActivity.MainContent(first as MainActivity, second as NavBarState, flag) }
            else -> ColumnComposable(first as ElectricVehicleData, flag, second as ActionDispatchLambda)
        }
    }
}
