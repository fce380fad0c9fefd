package app.listitem

/**
 * Data for the ListItem control and its component.
 * ListItemControl combines list item, single-select control and divider.
 */
data class ListItemControlRadioButtonData(
    val headlineText: String,
    val supportingText: String? = null,
    val leadingIcon: Int? = null,
    val isSelected: Boolean = false,
    val onSelected: () -> Unit,
    val showDivider: Boolean = true
) {
    /** A tap on the row, which selects it. */
    val rowClicked: ((Boolean) -> Unit)? get() = { _ -> onSelected() }
}
