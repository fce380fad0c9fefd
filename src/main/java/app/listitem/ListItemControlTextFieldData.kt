/*
 * Holds every input ListItemControlTextField reads: the checkbox texts and state, the field's
 * content, label, supporting text, enabled and error flags, and keyboard options. It also holds
 * the callbacks that carry clicks, edits and clear requests back to the caller.
 */
package app.listitem

import androidx.compose.foundation.text.KeyboardOptions

data class ListItemControlTextFieldData(
    val headlineText: String,
    val supportingText: String?,
    val isChecked: Boolean,
    val onCheckboxClicked: (Boolean) -> Unit,
    val showDivider: Boolean,
    val textFieldInput: String,
    val textFieldLabel: String,
    val textFieldSupportingText: String?,
    val isTextFieldEnabled: Boolean,
    val onTextFieldValueChanged: (String) -> Unit,
    val isTextFieldError: Boolean,
    val keyboardOptions: KeyboardOptions,
    val onTextFieldTrailingIconClicked: () -> Unit,
)
