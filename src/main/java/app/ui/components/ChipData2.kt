package app.ui.components

/**
 * Content of a selectable filter chip: its label, whether it is selected or enabled, and the
 * action run on click.
 */
data class ChipData2(
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val chipLabel: Int,
    val onClick: () -> Unit,
)
