/*
 * Moves one Float Animatable toward a target chosen by the expanded flag; animate suspends, so it
 * must run inside a coroutine.
 */
package app.feature.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

class ExpandCollapseAnimation(
    private val expanded: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val rotationState: MutableFloatState
) {
    private val restValue = 0f
    suspend fun animate() {
        if (expanded) {
            // The rotation state is read at call time, so a rotation of 90 gives a target of -90
            // over 150 ms.
            animatable.animateTo(-rotationState.floatValue, tween(150))
        } else {
            animatable.animateTo(restValue, tween(300))
        }
    }
}
