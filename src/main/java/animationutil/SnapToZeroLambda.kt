/*
 * Snaps a float animatable to zero when invoked.
 */
package animationutil

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class SnapToZeroLambda(private val animatable: Animatable<Float, AnimationVector1D>, private val onAlreadyRunning: () -> Unit) {
    suspend operator fun invoke() {
        // The callback runs first; the snap still follows and stops the running animation.
        if (animatable.isRunning) {
            onAlreadyRunning()
        }
        animatable.snapTo(targetValue = 0f)
    }
}
