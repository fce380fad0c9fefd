/*
 * Bundles a button's label, click action, optional icon ids, enabled and selected flags, and size.
 */
package app.ui.components

data class ButtonArgs(
    val text: String,
    val onClick: () -> Unit,
    val leadingIcon: Int? = null,
    val trailingIcon: Int? = null,
    val isEnabled: Boolean = true,
    val isSelected: Boolean = true,
    val buttonSize: BadgeSize = NormalSize.NORMAL,
)
