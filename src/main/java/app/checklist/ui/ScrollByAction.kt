/*
 * Animates a LazyListState by a fixed pixel offset, and animate suspends, so it needs a coroutine.
 */
package app.checklist.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

class ScrollByAction(
    private val listState: LazyListState,
    private val offset: Int,
) {
    suspend fun animate() {
        listState.animateScrollBy(offset.toFloat())
    }
}
