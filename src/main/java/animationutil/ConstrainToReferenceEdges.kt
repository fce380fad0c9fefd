package animationutil

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Links all four edges of the constrained layout to those of [reference]. */
class ConstrainToReferenceEdges constructor(
    val reference: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    /**
     * Start and end follow layout direction, so the match holds in right-to-left locales.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(reference.top)
        start.linkTo(reference.start)
        end.linkTo(reference.end)
        bottom.linkTo(reference.bottom)
    }
}
