package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits the current text of the given text field state once.
 */
class TextFieldValueCollector(private val _textState: MutableState<TextFieldValue>) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // Reads the state once, when collection starts, so later edits are never emitted.
        collector.emit(_textState.value.text)
    }
}
