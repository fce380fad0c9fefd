package app.logbook.viewmodel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.export.actions.LogbookExportScreenUiState
import app.ui.components.setSemanticDrawableId

// Kind 0 stores the value as the year of the UI state; every other kind applies it to a semantics receiver.
class SwitchedUiLambda(
    private val value: Int,
    private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(
        receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 is given anything other than a UI state.
                val state = receiver as LogbookExportScreenUiState
                val copyResult = state.copy(selectedYear = this.value)
                return copyResult
            }
            else -> {
                (receiver as SemanticsPropertyReceiver).setSemanticDrawableId(this.value)
                // Returns Unit so that both branches fit the (Any?) -> Any? signature.
                return Unit
            }
        }
    }
}
