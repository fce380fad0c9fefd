package app.feature.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

/**
 * Moves the clustering toggle up by the measured panel height while a vehicle is selected, and
 * back down to 0 when none is.
 */
internal suspend fun showVehicleSelectedAnimation(
    isVehicleSelected: Boolean,
    toggleOffset: Animatable<Float, AnimationVector1D>,
    clusteringSwitchRowHeight: MutableFloatState
) {
    toggleOffset.animateTo(if (isVehicleSelected) -clusteringSwitchRowHeight.floatValue else 0f)
}
