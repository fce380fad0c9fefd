package app.ui.components

/**
 * Keys may be of any type, and LinkedHashMap keeps entries in insertion order.
 */
data class DropDownSelectionData(
    val expanded: Boolean,
    val onClick: (String) -> Unit,
    val selectedOption: String,
    val listItems: LinkedHashMap<*, String>
)
