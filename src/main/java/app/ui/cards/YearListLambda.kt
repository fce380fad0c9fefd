package app.ui.cards

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState

class YearListLambda(
    val yearsList: List<Int>,
    val yearState: MutableIntState,
    val onYearSelected: (Int) -> kotlin.Unit
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // No key is given, so items are keyed by position; reordering yearsList moves per-item
            // state with the index.
            items(yearsList.size, null, IndexedItemRenderer(BatteryLevelItemData.itemContentType, yearsList, 4), ListItemLambda(2, yearState, onYearSelected, yearsList))
        }
    }
}
