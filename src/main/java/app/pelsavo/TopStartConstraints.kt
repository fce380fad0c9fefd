/*
 * Places a composable under one reference's bottom edge and lines its start up with a possibly
 * different reference's start.
 */
package app.pelsavo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopStartConstraints(
    val bottomReference: ConstrainedLayoutReference,
    val startReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bottomReference.bottom)
        scope.start.linkTo(startReference.start)
    }
}
