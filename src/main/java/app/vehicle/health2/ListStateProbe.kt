/*
 * Reads one value from a LazyListState: the visible item indices when kind is 0, otherwise the
 * first visible item's scroll offset.
 */
package app.vehicle.health2

import androidx.compose.foundation.lazy.LazyListState

class ListStateProbe(
    private val listState: LazyListState,
    private val kind: Int
) : () -> Any {

    /**
     * The return type is Any, so callers must cast it; for example, items 3 to 5 on screen yield
     * [3, 4, 5].
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                listState.layoutInfo.visibleItemsInfo.let { visibleItems ->
                    if (visibleItems.isEmpty()) emptyList() else visibleItems.map { it.index }
                }
            }
            else -> {
                listState.firstVisibleItemScrollOffset
            }
        }
    }
}
