/*
 * Callback object whose behaviour depends on kind. Kinds 0 to 3 ignore their argument and return,
 * and any other kind casts the argument to GraphicsLayerScope and mirrors that layer horizontally.
 */
package app.preview.states

import androidx.compose.ui.graphics.GraphicsLayerScope

class FlipScaleLambda(
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit =
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            else -> value.let { scope ->
                scope as GraphicsLayerScope
                // A null argument, or one that is not a GraphicsLayerScope, fails the cast before
                // this assignment runs.
                scope.scaleX = -1f
            }
        }

    companion object {
        val BOOLEAN_ACTION_0 = FlipScaleLambda(0)
        val BOOLEAN_ACTION_1 = FlipScaleLambda(1)
        val BOOLEAN_ACTION_2 = FlipScaleLambda(2)
        val BOOLEAN_ACTION_3 = FlipScaleLambda(3)
        val BOOLEAN_ACTION_4 = FlipScaleLambda(4)
    }
}
