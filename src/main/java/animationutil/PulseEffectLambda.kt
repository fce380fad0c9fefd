/*
 * Completes a release by handing the shared pulse animatable and click callback to finishRipple.
 */
package animationutil

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun PulseEffectLambda(
    state: NewRemoteButtonUiData,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    finishRipple(animatable, state.onClicked)
}
