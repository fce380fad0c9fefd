/*
 * Pairs a text field's current value with its change handler.
 */
package app.checklist.ui2

import app.checklist.ui.IssueStateHandler

data class TextFieldData(
    val onValueChange: IssueStateHandler,
    val value: String
)
