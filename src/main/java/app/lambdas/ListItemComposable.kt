package app.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.navigation3.StandaloneIssueListItem

/**
 * Row of a lazy list over [items], picked by [kind]. Kind 0 is a standalone issue category: its
 * text is shown, and a click hands the category it opens to [onItemClick].
 */
class ListItemComposable(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Any?,
    val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as StandaloneIssueListItem
        // The row hands back its text; the category's linkTo is what is passed on.
        CategoryRow(categoryText = item.text) { onItemClick(item.linkTo) }
    }
}
