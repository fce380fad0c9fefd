/*
 * Places a composable overlapping a reference's bottom-end corner: top 42 dp above its bottom,
 * start 5 dp before its end.
 */
package app.pelsavo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LabelOffsetConstraints(
    val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Negative margins pull the edges back inside the reference, so the label sits over it
        // rather than beside it.
        scope.top.linkTo(reference.bottom, (-42).dp)
        scope.start.linkTo(reference.end, (-5).dp)
    }
}
