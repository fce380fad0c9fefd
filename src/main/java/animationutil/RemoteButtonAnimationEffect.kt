package animationutil

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the long-press animation on [animatable]. */
class RemoteButtonAnimationEffect(
    val animatable: Animatable<Float, AnimationVector1D>,
    val onLongPressedBegin: () -> Unit,
    val onLongPressedFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * This forwards both callbacks unchanged and suspends until runProgressAnimation returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        runProgressAnimation(animatable, onLongPressedBegin, onLongPressedFinished)
    }
}
