package app.clicks

import androidx.compose.runtime.MutableState
import app.listitem.ListItemControlCheckboxData

/**
 * A tap on a checkbox item's row: flips the checked value kept in [selectedState] and reports the
 * new value to the item's onClicked. [kind] is the variant number its callers pass.
 */
class ListItemClickCallback(
    private val kind: Int,
    private val args: ListItemControlCheckboxData,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        val checked = !selectedState.value
        selectedState.value = checked
        args.onClicked(checked)
    }
}
