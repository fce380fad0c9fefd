package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow

// Reports the text after a 300 ms debounce, then records whether the field holds any text.
suspend fun TextFieldDebounceAction( textState: MutableState<TextFieldValue>, onDebounced: (String) -> Unit, hasTextState: MutableState<Boolean>, ) {
    // The flow emits once; onDebounced reads the current text at collection time, not the emitted
    // snapshot.
    flow { emit(textState.value) }
        .debounce(300)
        .collect { onDebounced(textState.value.text) }

    // Runs only after collection finishes, so it follows the onDebounced call.
    hasTextState.value = textState.value.text.isNotEmpty()
}
