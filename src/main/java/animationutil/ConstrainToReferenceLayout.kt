package animationutil

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Links all four edges of the constrained layout to those of [reference]. */
class ConstrainToReferenceLayout constructor(
    val reference: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    /**
     * Uses start and end rather than left and right, so the links follow right-to-left layout
     * direction.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(reference.top)
        start.linkTo(reference.start)
        end.linkTo(reference.end)
        bottom.linkTo(reference.bottom)
    }
}
