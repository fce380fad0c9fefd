/*
 * Clears focus through the given FocusManager whenever a tap is detected in the pointer scope this
 * wrapper runs in.
 */
package app.checklist.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Coroutine wrapper class for clearing focus on tap.
 */
class ClearFocusOnTapCoroutine(private val focusManager: FocusManager) {
    suspend fun run(scope: PointerInputScope) {
        // detectTapGestures keeps suspending while pointer input stays active, handling each tap
        // in turn.
        scope.detectTapGestures(onTap = ClearFocusAction(focusManager))
    }
}
