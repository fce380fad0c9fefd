/*
 * Sets a drawable id on a semantics receiver. Kind 0 uses the notification badge icon, and any
 * other kind uses the right caret.
 */
package app.productivity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.resources.Drawables
import app.ui.components.setSemanticDrawableId

class SemanticsIconLambda(val kind: Int) : ((SemanticsPropertyReceiver) -> Unit) {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> receiver.setSemanticDrawableId(Drawables.ic_notification_badge)
            else -> receiver.setSemanticDrawableId(Drawables.ic_caret_right_primary)
        }
    }

    /**
     * Two shared instances, one for each icon, that callers can reuse.
     */
    companion object {
        @JvmField
        val badgeInstance = SemanticsIconLambda(0)

        @JvmField
        val caretInstance = SemanticsIconLambda(1)
    }
}
