/*
 * Provides one function class whose behaviour is picked by an integer kind. Kind 0 always returns
 * true, kinds 1 to 3 return Unit, and kind 4 tags a semantics node with the circle drawable id.
 * Kind 5 halves a number, and any other kind registers two pager anchors. The companion shares
 * instances for kinds 0 to 4 and 6.
 */
package app.ui.components

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.resources.Drawables

internal class SheetCallbacks(kind: Int) : (Any) -> Any {
    companion object {
        val sheetValueFilter = SheetCallbacks(0)
        val unitIntCallback = SheetCallbacks(1)
        val stringCallback = SheetCallbacks(2)
        val textFieldCallback = SheetCallbacks(3)
        val semanticsBlock = SheetCallbacks(4)
        val anchorsConfig = SheetCallbacks(6)
    }

    private val kind: Int

    override fun invoke(p: Any): Any {
        return when (kind) {
            0 -> true
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                val self: SemanticsPropertyReceiver = p as SemanticsPropertyReceiver
                self.setSemanticDrawableId(Drawables.ic_circle)
                Unit
            }

            // Example: 3 becomes 1.5f; the companion has no kind-5 instance.
            5 ->
                (p as Number).toFloat() * 0.5f

            else -> {
                // Kind 6 lands here; Start is placed at 0 and End at 400, and any non-config
                // argument makes the cast throw.
                val self: DraggableAnchorsConfig<PagerAnchor> =
                    p as DraggableAnchorsConfig<PagerAnchor>
                with(self) { PagerAnchor.Start at 0.0f }
                with(self) { PagerAnchor.End at 400.0f }
                Unit
            }
        }
    }

    init {
        this.kind = kind
    }
}
