package app.checklist.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Toggles the expanded state of a question card and reports the new state.
 */
class QuestionToggleHandler(
    private val scope: CoroutineScope,
    private val onChanged: (Int?, Boolean, Boolean?) -> Unit,
    private val question: ChecklistStateQuestion,
    private val expanded: MutableState<Boolean>,
    private val listState: LazyListState,
) : (Int) -> Unit {

    override fun invoke(location: Int) {
        // This is checked before the flip below, so the scroll is launched only when a collapsed
        // card opens. Collapsing never scrolls.
        if (!expanded.value) {
            scope.launch {
                // Only scroll down if we're expanding this card.
                ScrollByAction(listState, location).animate()
            }
        }
        // The callback must receive the new state, so the flip happens before it is called.
        expanded.value = !expanded.value
        onChanged(question.questionID, expanded.value, question.isOtherType)
    }
}
