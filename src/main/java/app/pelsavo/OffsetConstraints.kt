/*
 * Uses the same 42 dp upward overlap as the label offset, but starts 17 dp before the reference's
 * end.
 */
package app.pelsavo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class OffsetConstraints(
    val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, (-42).dp)
        scope.start.linkTo(reference.end, (-17).dp)
    }
}
