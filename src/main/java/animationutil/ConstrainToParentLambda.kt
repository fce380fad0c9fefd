/*
 * Pins a constrained layout's top and start edges to its parent's, leaving end and bottom
 * unconstrained.
 */
package animationutil

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainToParentLambda : ((ConstrainScope) -> Unit) {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    companion object {
        val instance = ConstrainToParentLambda()
    }
}
