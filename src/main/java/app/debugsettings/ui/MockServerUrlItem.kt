/*
 * Builds a list item for editing the mock server URL. It holds a text field that shows the current
 * URL and its input status from DebugSettingsViewData, with a button below it. Typing goes to
 * onUrlChanged and the button goes to onUpdateClick. The field only shows what the state holds, so
 * the owner must feed each edit back into state for the text to change.
 */
package app.debugsettings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonArgs
import app.ui.components.InputField
import app.ui.components.InputFieldArgs
import app.ui.components.SelectableButton
import app.ui.components.SmallSize
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugSettingsViewData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class MockServerUrlItem(
    private val state: UiState<*, ErrorState>,
    private val onUrlChanged: (String) -> Unit,
    private val onUpdateClick: () -> Unit,
) {
    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
            // Requires state.data to be DebugSettingsViewData, and it is cast again below for the
            // input status.
            val url = (state.data as DebugSettingsViewData).mockServerUrl
            InputField(
                args = InputFieldArgs(
                    label = "Mock Server URL",
                    value = url,
                    onValueChange = onUrlChanged,
                    placeholder = "http://localhost:8081",
                    maxLines = 1,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Done,
                    ),
                    inputStatusData = (state.data as DebugSettingsViewData).mockServerUrlInputStatus,
                )
            )
            SelectableButton(
                args = ButtonArgs(
                    text = "Update URL",
                    onClick = onUpdateClick,
                    buttonSize = SmallSize.SMALL,
                )
            )
        }
    }
}
