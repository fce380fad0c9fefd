/*
 * Fills a LazyListScope with three items in a fixed order: the selection item, the card holding
 * every driver in state.drivers, and a trailing placeholder.
 */
package app.driver

import androidx.compose.foundation.lazy.LazyListScope
import app.base.AssociationDriverState
import com.melbevan.weldevex.lib.model.association.AssociationDriver

// Content of the drivers LazyColumn: current driver section, drivers list card and a trailing item
class DriversLazyColumnContent(
        private val state: AssociationDriverState,
        private val showRemove: Boolean,
        private val onRemoveDriver: (AssociationDriver) -> Unit,
        private val onSelectDriver: (AssociationDriver) -> Unit
) : Function1<LazyListScope,
        Unit> {


    override fun invoke(scope: LazyListScope) {
        // showRemove comes from the caller, and showDriversContent sets it true only when a
        // current driver exists.
        scope.item { DriverSelectionItem(showRemove = showRemove, state = state, onRemoveDriver = onRemoveDriver) }
        // The card item is built and then called at once with this LazyItemScope.
        scope.item { DriverListCardItem(drivers = state.drivers, state = state, onSelectDriver = onSelectDriver)(this) }
        scope.item(content = EmptyItemContent.ITEM_PLACEHOLDER)
    }
}
