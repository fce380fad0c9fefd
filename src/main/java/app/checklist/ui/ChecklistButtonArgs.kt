/*
 * Holds the label, click action, optional icon, enabled flag, size and icon test tag of one
 * checklist button.
 */
package app.checklist.ui

import app.ui.components.BadgeSize
import app.ui.components.NormalSize

data class ChecklistButtonArgs(
    val text: String = "",
    val onClick: () -> Unit,
    val icon: Int? = null,
    val isEnabled: Boolean,
    val buttonSize: BadgeSize = NormalSize.NORMAL,
    val iconTestTag: String = ""
)
