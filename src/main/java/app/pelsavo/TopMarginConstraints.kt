/*
 * Pins a composable 24 dp below the parent's top and centres it horizontally by linking both sides
 * to the parent.
 */
package app.pelsavo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class TopMarginConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 24.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
    companion object {
        /**
         * A single shared instance, because this block holds no state.
         */
        val instance = TopMarginConstraints()
    }
}
