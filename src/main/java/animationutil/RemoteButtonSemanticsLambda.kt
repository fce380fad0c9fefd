/*
 * Sets a fixed accessibility content description on a button's semantics node.
 */
package animationutil

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class RemoteButtonSemanticsLambda : ((SemanticsPropertyReceiver) -> Unit) {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "remote button"
    }

    companion object {
        /**
         * One shared instance is enough because the lambda holds no state.
         */
        val instance = RemoteButtonSemanticsLambda()
    }
}
