/*
 * Immutable state for a checkbox list row: texts, optional icon, checked flag, callback, divider,
 * enabled.
 */
package app.listitem

data class ListItemControlCheckboxData(
    val headlineText: String,
    val supportingText: String? = null,
    val leadingIcon: Int? = null,
    val isChecked: Boolean,
    val onClicked: (Boolean) -> Unit,
    val showDivider: Boolean,
    val enabled: Boolean = true,
)
