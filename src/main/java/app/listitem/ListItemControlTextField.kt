/*
 * Renders a checkbox row, then a single-line outlined text field, then an optional divider, all
 * driven by one ListItemControlTextFieldData value. Both the checkbox and the field are
 * controlled. This composable only reports clicks and edits through the callbacks in args, and it
 * shows new values only after the caller recomposes it with updated data. A shared interaction
 * source tracks the field's focus, so the trailing clear icon appears only while the field is
 * focused and holds text. The keyboard Done action clears focus, which hides that icon again.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.resources.Drawables as IconResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A checkbox control with supporting text and a text input field rendered underneath.
 */
@Composable
fun ListItemControlTextField(
    args: ListItemControlTextFieldData
) {
    // Seeded from args when first composed. Nothing here writes it except the sync step below, so
    // it equals args.isChecked before the checkbox reads it.
    var isChecked by remember { mutableStateOf(args.isChecked) }
    val textFieldInteractionSource = remember { MutableInteractionSource() }
    // The same source is passed to the text field, so this state turns true when the field gains
    // focus and false when it loses focus, which drives the trailing icon.
    val isTextFieldFocused by textFieldInteractionSource.collectIsFocusedAsState()
    // Captured during composition because the onDone lambda runs later, outside composition, where
    // the composition local cannot be read.
    val focusManager = LocalFocusManager.current

    // Keep the local checkbox state in sync with the incoming data
    if (args.isChecked != isChecked) {
        isChecked = args.isChecked
    }

    Column(
        modifier = Modifier
            .background(FordTheme.colors.background)
    ) {

        // The inner checkbox is built with showDivider = false, so the only divider drawn is the
        // optional one after the text field.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
        ) {
            // onClicked goes straight to args.onCheckboxClicked. The shown check mark changes only
            // when the caller passes a new isChecked.
            ListItemControlCheckbox(
                args =
                ListItemControlCheckboxData(
                    headlineText = args.headlineText,
                    supportingText = args.supportingText,
                    isChecked = isChecked,
                    onClicked = args.onCheckboxClicked,
                    showDivider = false
                )
            )
        }
        // value is args.textFieldInput, and every edit is only forwarded to the callback. Typed
        // characters appear only if the caller supplies the new text back; if it ignores them, the
        // field keeps showing the old input.
        OutlinedTextField(
                value = args.textFieldInput,
                onValueChange = { inputString ->
                    args.onTextFieldValueChanged(inputString) },
                enabled = args.isTextFieldEnabled,
                maxLines = 1,
            label = { Text(
                modifier = Modifier.onSizeChanged {},
                text = args.textFieldLabel,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                softWrap = false)
            },
            supportingText = if (args.textFieldSupportingText != null) {
                {
                    // This lambda is built only when textFieldSupportingText is non-null.
                    // Otherwise supportingText is null and no supporting text is composed under
                    // the field.
                    Row() {
                        Text(
                            text = args.textFieldSupportingText,
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp)
                    }
                }
            } else null,
            isError = args.isTextFieldError,
            keyboardOptions = args.keyboardOptions,
            keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
        ),
            shape = RoundedCornerShape(8.dp),
            interactionSource = textFieldInteractionSource,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                .testTag("tagOutlineTextField"),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = FordTheme.colors.textPrimary,
                unfocusedTextColor = FordTheme.colors.textPrimary,
                disabledTextColor = FordTheme.colors.disabled,
                errorTextColor = FordTheme.colors.textPrimary,
                focusedContainerColor = FordTheme.colors.background,
                unfocusedContainerColor = FordTheme.colors.background,
                disabledContainerColor = FordTheme.colors.background,
                errorContainerColor = FordTheme.colors.background,
                cursorColor = FordTheme.colors.textPrimary,
                errorCursorColor = FordTheme.colors.error,
                focusedBorderColor = FordTheme.colors.borderFocused,
                unfocusedBorderColor = FordTheme.colors.borderUnfocused,
                disabledBorderColor = FordTheme.colors.borderDisabled,
                errorBorderColor = FordTheme.colors.borderError,
                focusedTrailingIconColor = FordTheme.colors.iconPrimary,
                errorTrailingIconColor = FordTheme.colors.iconError,
                focusedLabelColor = FordTheme.colors.labelFocused,
                errorLabelColor = FordTheme.colors.error,
                unfocusedLabelColor = FordTheme.colors.labelUnfocused,
                disabledLabelColor = FordTheme.colors.disabled,
                focusedSupportingTextColor = FordTheme.colors.textSecondary,
                unfocusedSupportingTextColor = FordTheme.colors.textSecondary,
                disabledSupportingTextColor = FordTheme.colors.disabled,
                errorSupportingTextColor = FordTheme.colors.error,
                focusedPlaceholderColor = FordTheme.colors.labelFocused,
                unfocusedPlaceholderColor = FordTheme.colors.labelUnfocused,
                errorPlaceholderColor = FordTheme.colors.error,
                disabledPlaceholderColor = FordTheme.colors.disabled,
            ),
            trailingIcon = {
                if (isTextFieldFocused && args.textFieldInput.isNotEmpty()) {
                    // Both conditions must hold: a focused field containing "abc" shows the icon,
                    // while an empty field, or one that lost focus through Done, shows nothing.
                    // The icon only calls the callback, so the caller must clear textFieldInput
                    // itself.
                    ClearTextIcon(args.onTextFieldTrailingIconClicked)
                }
            }
        )
        // The divider comes after the field's 12 dp bottom padding and is inset 16 dp on each
        // side, matching the field's horizontal padding.
        if (args.showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("dividerTag"),
                color = FordTheme.colors.divider
            )
        }
    }

}

/**
 * Draws a 24 dp close icon, tinted with the theme's primary icon colour, whose click calls the
 * given callback.
 */
@Composable
fun ClearTextIcon(onTextFieldTrailingIconClicked: () -> Unit) {
    Icon(
        modifier = Modifier
            .testTag("clear text icon")
            .size(24.dp)
            .clickable(onClick = { onTextFieldTrailingIconClicked() }),
        painter = painterResource(id = IconResources.close_remove_secondary),
        tint = FordTheme.colors.iconPrimary,
        contentDescription = null,
    )
}
