/*
 * Renders one report-issue text field in a column, keeping its text in remembered state seeded
 * from data.value and showing a length counter beneath it. Edits go through a change handler built
 * from data and that state, and pressing Done on the keyboard clears focus instead of submitting
 * anything.
 */
package app.checklist.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lambdas.SwitchLambda
import app.ui.components.FordTextComponents

@Composable
fun showQuestionField(data: TextFieldData) {
    // The state is created once from data.value without a key, so a later change to data.value
    // does not reset the text already shown.
    val textField = remember { mutableStateOf(value = data.value) }
    val errorState = rememberSaveable { mutableStateOf(value = false) }
    val focusManager = LocalFocusManager.current
    Column(verticalArrangement = Arrangement.Top) {
        // The handler is keyed on data, so a new TextFieldData rebuilds it while recompositions
        // with the same data reuse it.
        TextField(value = textField.value, onValueChange = remember(data) { SwitchLambda(10, data, textField) as (String) -> Unit },
            textStyle = MaterialTheme.typography.bodyLarge, label = TextFieldSlots.label, placeholder = TextFieldSlots.placeholder, supportingText = {
                // character counter against the fixed limit of 500
                FordTextComponents.SmallText("${textField.value.length}/500", textAlign = TextAlign.End)
            }, isError = errorState.value, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }), colors = FordTextComponents.textFieldColors(),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth().testTag("REPORT_ISSUE_TEXT_FIELD"),
            maxLines = 3)
    }
}
