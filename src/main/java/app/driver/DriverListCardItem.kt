/*
 * Shows the whole drivers list inside a full-width card with 16 dp side margins and 8 dp rounded
 * corners. The drawing itself is done by DriverScreenLambda with index 0, which gets this item's
 * drivers, state and select callback.
 */
package app.driver

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.AssociationDriverState
import com.melbevan.weldevex.lib.model.association.AssociationDriver

// LazyColumn item that shows the drivers list inside a card
class DriverListCardItem(
        private val drivers: List<AssociationDriver>,
        private val state: AssociationDriverState,
        private val onSelectDriver: (AssociationDriver) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The lambda is called directly with the card's content scope, the current composer and 0
        // as its changed flags, so it runs inside this composition.
        Card(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp), shape = RoundedCornerShape(8.dp)) { DriverScreenLambda(0, drivers = drivers, scope = scope, state = state, onSelectDriver = onSelectDriver).invoke(this, currentComposer, 0) }
    }
}
