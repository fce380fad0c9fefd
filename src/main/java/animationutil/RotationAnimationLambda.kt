/*
 * A suspending lambda that rotates an animatable angle based on the owner's isRotating flag, which
 * it reads when invoked. Callers relaunch it to switch between spinning and resetting.
 */
package animationutil

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class RotationAnimationLambda : suspend (CoroutineScope) -> Unit {
    val animatable: Animatable<Float, AnimationVector1D>

    val owner: FleetManagerActionLambda
    constructor(
        owner: FleetManagerActionLambda,
        animatable: Animatable<Float, AnimationVector1D>
    ) {
        this.owner = owner
        this.animatable = animatable
    }

    // Spins endlessly while the owner is rotating, otherwise resets the angle to 0.
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read only once per invocation, so a later change takes effect only when this
        // lambda runs again.
        if (owner.isRotating) {
            // An infinite repeatable never finishes, so this call suspends until its coroutine is
            // cancelled. Each cycle runs to 360 degrees over 4000 ms with linear easing, about 90
            // degrees per second.
            animatable.animateTo(
                    360f,
                    infiniteRepeatable(
                            animation = tween(durationMillis = 4000, easing = LinearEasing)
                    )
            )
        } else {
            // snapTo jumps straight to 0 with no animation and stops any animation already running
            // on this animatable.
            animatable.snapTo(0f)
        }
    }
}
