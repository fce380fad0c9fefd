/*
 * Draws a lazy list item with a text button, indented 4 dp from the start, that offers to add
 * another vehicle; the click wraps onAddVehicle.
 */
package app.ui.content

import app.resources.R
import app.ui.components.ButtonArgs
import app.ui.components.TextButtonItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class AddVehicleItem(private val onAddVehicle: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier.padding(start = 4.dp)
        ) {
            // remember is keyed on onAddVehicle, so a new ClickAction is created only when the
            // callback itself changes, not on every recomposition.
            TextButtonItem(
                args = ButtonArgs(
                    text = stringResource(R.string.add_another_vehicle),
                    onClick = remember(onAddVehicle) { ClickAction(onAddVehicle, 1) }
                )
            )
        }
    }
}
