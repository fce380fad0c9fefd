/*
 * Used as a pointer-input block; suspends while detecting taps, and clears focus through
 * ClearFocusAction when the user taps.
 */
package notification.settings.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import app.checklist.ui2.ClearFocusAction

internal class TapToClearFocus(
    private val focusManager: FocusManager,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = ClearFocusAction(focusManager, 3))
    }
}
