/*
 * Draws a single-line text field with a transparent background that shows, and edits, a
 * MutableState<TextFieldValue> owned by the caller. The caller's FocusRequester is attached so the
 * caller can move focus into the field. Focus changes go to a handler built from onFocusLost, and
 * the keyboard's Done action goes to a handler built from the software keyboard controller. The
 * field carries the "Search Field" test tag, and its placeholder is clipped to one line with an
 * ellipsis.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import app.battery.status.SwitchLambda
import app.ui.compose.SetStateLambda

@Composable
fun SearchFieldContent(
    focusRequester: FocusRequester,
    onFocusLost: () -> Unit,
    updateQuery: MutableState<TextFieldValue>,
    placeholder: String
) {
    // This may be null; it is the remember key for the Done handler, so that handler is rebuilt
    // whenever the controller changes.
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    TextField(
        value = updateQuery.value,
        onValueChange = remember( {
            // remember has no keys here, so this change handler is built once and keeps the
            // updateQuery state from the first composition, even if a different state is passed
            // later.
            SetStateLambda(
                updateQuery,
                4
            )
        }, ),
        modifier = Modifier
            .testTag("Search Field")
            .focusRequester(focusRequester)
            .onFocusChanged(remember(onFocusLost) { SwitchLambda(onFocusLost, 15) } as Function1<FocusState, Unit>),
        placeholder = { Text(text = placeholder, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = remember(keyboardController) {
            // The remembered object is cast to a receiver-typed lambda, and the onFocusChanged
            // handler above is cast in the same way; it must implement that function type or the
            // cast throws at runtime.
            SwitchLambda(
                keyboardController,
                16
            )
        } as KeyboardActionScope.() -> Unit),
        singleLine = true,
        maxLines = 1,
        colors = textFieldColors(containerColor = Color.Transparent, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent)
    )
}
