/*
 * Supplies LazyColumn content that emits one item per entry of yearsList. Each item index is
 * passed, with yearState and onYearSelected, to a ListItemLambda that renders it.
 */
package app.ui.cards

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.checklist.ui2.ListItemLambda
import app.driver.ui.IndexedItemRenderer
import components.ContentTypeLambda

class YearListLambda(
    val yearsList: List<Int>,
    val yearState: MutableIntState,
    val onYearSelected: (Int) -> kotlin.Unit
) : (LazyListScope) -> kotlin.Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            items(yearsList.size, null, IndexedItemRenderer(ContentTypeLambda.instance, yearsList, 4), { ListItemLambda(2, yearState, onYearSelected, yearsList)(this, it) })
        }
    }
}
