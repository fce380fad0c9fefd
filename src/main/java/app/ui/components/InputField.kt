/*
 * Renders a themed multi-line text field from an InputFieldArgs value. The field keeps its own
 * text in remembered state, seeded once from args.value and cut to maxLength, and passes each
 * accepted edit to args.onValueChange. The args.inputStatusData value picks the trailing icon, the
 * supporting message and the error styling, and shouldShowLength adds a counter. The keyboard's
 * Done action clears focus and hides the soft keyboard.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun InputField(args: InputFieldArgs) {
    val maxAllowed = args.maxLength
    // This remember has no key, so the text is seeded only once and a later args.value does not
    // replace it. An over-long start value is cut without any callback: "abcdef" with maxLength 4
    // becomes "abcd".
    val text = remember {
        mutableStateOf(
            args.value.run {
                if (length > maxAllowed) substring(0, maxAllowed)
                else this

            }
        )
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        val textValue = text.value
        // The test tag is added after the caller's modifier and fillMaxWidth, so the caller's
        // modifiers come first in the chain.
        val modifier = args.modifier.fillMaxWidth().testTag("INPUT_FIELD_TEXT_FIELD")
        val inputStatus = args.inputStatusData
        val keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
        })
        // The change handler is rebuilt only when args compares unequal, and a new onValueChange
        // lambda instance is enough to make it unequal.
        TextField(
            value = textValue,
            onValueChange = remember(args) {{ value: String ->
                // Input longer than maxLength is rejected
                if (value.length <= args.maxLength) {
                    // An over-long edit is dropped whole, not trimmed: pasting "xyz" into "ab"
                    // with maxLength 4 leaves "ab" and makes no callback.
                    text.value = value
                    args.onValueChange(value)
                }
            }},
            enabled = args.enabled,
            modifier = modifier,
            textStyle = MaterialTheme.typography.bodyLarge,
            label = { Text(args.label) },
            placeholder = {
                FordTextComponents.Text(
                    text = args.placeholder
                )
            },
            trailingIcon = {
                when(inputStatus) {
                    is InputError ->  inputStatus.errorIconRes?.let { iconRes ->
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .semantics(mergeDescendants = false) {
                                    // This tags the icon node with its drawable id. An InputError
                                    // whose errorIconRes is null shows no trailing icon.
                                    setSemanticDrawableId(iconRes)
                                },
                        )
                    }

                    is InputValid -> {
                        // A valid status always shows its icon in the primary color, and the
                        // supporting text shows a fixed success message beside it.
                        Icon(
                            painter = painterResource(id = inputStatus.validIconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .semantics(mergeDescendants = false) {
                                    setSemanticDrawableId(inputStatus.validIconRes)
                                },
                            tint = FordTheme.colors.primary,
                        )
                    }
                    is InputStatus.DebugDefaults -> Unit
                }
            },
            supportingText = {
                when(inputStatus) {
                    is InputError -> FordTextComponents.SmallText(inputStatus.errorText, Modifier.fillMaxWidth())
                    is InputValid -> FordTextComponents.SmallText("URL was updated successfully. Restart the app to take effect.", Modifier.fillMaxWidth(), color = FordTheme.colors.primary)
                    else -> {}
                }
                if (args.shouldShowLength) {
                    // A maxLength of zero or less hides the counter. With the default
                    // Int.MAX_VALUE the counter still shows, for example "5/2147483647".
                    if (args.maxLength > 0) {
                        // The counter counts the local text state rather than args.value.
                        FordTextComponents.SmallText("${text.value.length}/${args.maxLength}", color = FordTheme.colors.secondary, textAlign = TextAlign.End)
                    }
                }
            },
            isError = inputStatus is InputError,
            visualTransformation = args.visualTransformation,
            keyboardOptions = args.keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = false,
            maxLines = args.maxLines,
            shape = RoundedCornerShape(8.dp),
            colors = FordTextComponents.textFieldColors(),
        )
    }
}
