/*
 * A suspending lambda that, when invoked, passes its stored animatable and the owner's long-press
 * begin and finish callbacks to flash.
 */
package animationutil

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AnimationRunLambda : suspend (CoroutineScope) -> Unit {
    val animatable: Animatable<Float, AnimationVector1D>
    val owner: FleetManagerActionLambda
    constructor(
         owner: FleetManagerActionLambda,
         animatable: Animatable<Float, AnimationVector1D>
    ) {
        this.animatable = animatable
        this.owner = owner
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The callbacks are read from owner on each invocation, so whatever owner holds at that
        // moment is what flash receives.
        flash(animatable, owner.onLongPressedBegin, owner.onLongPressedFinished)
    }
}
