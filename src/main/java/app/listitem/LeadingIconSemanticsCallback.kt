package app.listitem

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.components.setSemanticDrawableId

/**
 * Semantics of a list item's leading icon: writes the icon's drawable id, when there is one. The
 * kind tells which item data [args] is: 22 a checkbox item, 23 a radio button item, 24 a switch
 * item, 26 (the default) a standard item.
 */
class LeadingIconSemanticsCallback(
    private val args: Any,
    private val kind: Int = 26,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val icon = when (kind) {
            22 -> (args as ListItemControlCheckboxData).leadingIcon
            23 -> (args as ListItemRadioButtonData).leadingIcon
            24 -> (args as ListItemControlSwitchData).leadingIcon
            else -> (args as ListItemStandardData).leadingIcon
        }
        icon?.let { receiver.setSemanticDrawableId(it) }
    }
}
