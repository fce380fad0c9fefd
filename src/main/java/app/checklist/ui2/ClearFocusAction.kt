package app.checklist.ui2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * Tap handler that clears the focus, closing the keyboard of a focused text field. The tap
 * position is ignored; [kind] tells the screen the handler was made for and every kind clears the
 * focus the same way.
 */
class ClearFocusAction(private val focusManager: FocusManager, val kind: Int = 0) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
