package app.ui.components

/**
 * Each entry of listItems is an option's label and the action its selection runs; entries keep
 * the order they were given in.
 */
data class DropDownSelectionData(
    val expanded: Boolean,
    val onClick: (String) -> Unit,
    val selectedOption: String,
    val listItems: Map<String, () -> Unit>
)
