package app.ui.components

/**
 * Data class representing the content for a chip.
 */
data class ChipData(
    val isSelected: Boolean,
    val hasIcon: Boolean,
    val text: Int,
    val onClick: () -> Unit
)
