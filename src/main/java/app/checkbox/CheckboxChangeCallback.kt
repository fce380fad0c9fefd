package app.checkbox

import androidx.compose.runtime.MutableState
import app.listitem.ListItemControlCheckboxData

/**
 * A checkbox item's change handler: keeps the new checked value in [selectedState] and reports it
 * to the item's onClicked. [kind] is the variant number its callers pass; all share this work.
 */
class CheckboxChangeCallback(
    private val kind: Int,
    private val args: ListItemControlCheckboxData,
    private val selectedState: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        selectedState.value = checked
        args.onClicked(checked)
    }
}
