/*
 * Renders a square, pressable remote-command button in Compose and animates a hold-to-confirm
 * progress value. crossfadeButton fades between button states and renders each one with
 * ConstrainedButtonLayout, which remembers a progress Animatable and hands it to RemoteButton.
 * Pressing launches runProgressAnimation, which calls onLocked, animates progress from 0 to 1 and
 * calls onIdle only when the run finishes. Releasing snaps progress back to 0 and calls
 * onUnlocked. drawAnimatedCircle draws a ring on a Canvas from such an Animatable, and the icon
 * can spin using one InfiniteTransition shared by all states.
 */
package animationutil

import app.lifecycle.effects.pressGesture
import app.ui.components.showCircularProgress as LoadingIndicator
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState
import kotlinx.coroutines.launch

@Composable
fun drawAnimatedCircle(
    progressColor: Color,
    trackColor: Color,
    buttonDimens: ButtonDimens,
    animateCircle: Animatable<Float, AnimationVector1D>
) {
    // The diameter is the button height, so the canvas is square and matches the size RemoteButton
    // gives itself.
    val diameter = buttonDimens.height
    // The ring's corners sit 2dp inside the button's own corners; for example, a 16dp cornerRadius
    // gives 14dp.
    val finalCornerRadius =
        buttonDimens.cornerRadius - 2.0.dp
    val locationMargin = 4.0.dp
    // outerSize and outerBorderRadius are both the diameter minus the 4dp margin; for example, a
    // 56dp height gives 52dp for each.
    val outerSize = diameter - locationMargin
    val outerBorderRadius =
        diameter - locationMargin
    // alpha slightly below 1 forces an offscreen layer for the drawing
    val clipped = Modifier.size(diameter).alpha(0.99f)
    // The sizes, both colours and the Animatable are passed to ProgressRingDrawLambda, whose
    // result is the draw block that Canvas runs.
    val onRemoteButton =
        ProgressRingDrawLambda(
            finalCornerRadius,
            diameter,
            outerSize,
            trackColor,
            progressColor,
            animateCircle,
            outerBorderRadius
        )
    Canvas(clipped, onRemoteButton)
}

@Composable
fun crossfadeButton(
    buttonState: RemoteButtonUiState,
    onLocked: Function0<Unit>,
    onUnlocked: Function0<Unit>,
    onIdle: Function0<Unit>
) {
    // The transition is created outside Crossfade, so every crossfaded state's icon shares one
    // transition instead of getting its own per state.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val spec = tween<Float>(
        durationMillis = 300,
        easing = LinearEasing
    )
    // Each new buttonState fades the previous layout out and the new one in over 300 ms, and each
    // state gets its own content composition.
    Crossfade(
        targetState = buttonState,
        animationSpec = spec,
        label = ""
    ) { targetState ->
        ConstrainedButtonLayout(targetState, onLocked, onUnlocked, onIdle, infiniteTransition)
    }
}

@Composable
fun RemoteButtonIcon(
    state: RemoteButtonUiState,
    transition: InfiniteTransition
) {
    // Nothing is emitted when iconRes is null, so a state without an icon shows only the
    // background and the loading indicator.
    state.iconRes?.toInt()?.let { resourceId ->
        val modifier: Modifier
        if (state.shouldAnimateIcon) {
            // endless full turn of the icon
            val rotationAngleAnimation = transition.animateFloat(
                initialValue = 0.0f,
                targetValue = 360.0f,
                animationSpec = infiniteRepeatable(
                    tween(
                        durationMillis = 4000,
                        easing = LinearEasing
                    )
                ),
                label = ""
            )
            // The value is read inside the graphicsLayer block, so each frame changes only the
            // layer's rotation and does not recompose the Icon.
            modifier = Modifier.graphicsLayer { rotationZ = rotationAngleAnimation.value }
        } else {
            modifier = Modifier
        }
        val painter = painterResource(resourceId)
        val tint = state.foregroundColor
        val iconModifier = Modifier.size(state.buttonDimens.iconSize)
        Icon(
            painter,
            null,
            iconModifier.semantics { testTag = resourceId.toString() }.then(modifier),
            tint
        )
    }
}

@Composable
fun ConstrainedButtonLayout(
    state: RemoteButtonUiState,
    onLocked: Function0<Unit>,
    onUnlocked: Function0<Unit>,
    onIdle: Function0<Unit>,
    transition: InfiniteTransition
) {
    ConstraintLayout {
        // This is remembered inside each Crossfade content, so every new state starts with a fresh
        // Animatable at 0.
        val animatedProgress = remember { Animatable(0f) }
        RemoteButton(state, onLocked, onUnlocked, onIdle, animatedProgress, transition)
    }
}

@Composable
fun RemoteButton(
    state: RemoteButtonUiState,
    onLocked: Function0<Unit>,
    onUnlocked: Function0<Unit>,
    onIdle: Function0<Unit>,
    animatedProgress: Animatable<Float, AnimationVector1D>,
    transition: InfiniteTransition
) {
    val coroutineScope = rememberCoroutineScope()
    val shape = RoundedCornerShape(state.buttonDimens.cornerRadius)
    // A 1dp border in the button's shape is added only when borderColor is non-null.
    val borderModifier = state.borderColor?.let { borderColor ->
        Modifier.border(BorderStroke(1.dp, borderColor), shape)
    } ?: Modifier
    val enabled = state.isEnabled
    val indication = rememberRipple()
    // Clipping comes before the background and the gesture, so both the fill and the press
    // indication stay inside the rounded shape.
    val buttonModifier = Modifier
        .size(state.buttonDimens.height)
        .clip(shape)
        .background(state.backgroundColor, shape)
        .semantics { role = Role.Button }
        .pressGesture(
            onPressed = {
                coroutineScope.launch {
                    runProgressAnimation(animatedProgress, onLocked, onIdle)
                }
            },
            onReleased = {
                coroutineScope.launch {
                    // Snapping interrupts any running animateTo on this Animatable, so a release
                    // before 1500 ms stops the press coroutine before it reaches onIdle.
                    animatedProgress.snapTo(0f)
                    onUnlocked()
                }
            },
            indication = indication,
            enabled = enabled
        )
        .then(borderModifier)
    Box(modifier = buttonModifier) {
        Box(modifier = Modifier.align(Alignment.Center)) {
            // The loading indicator and the icon are stacked in the same centred Box, and the icon
            // is drawn after the indicator.
            LoadingIndicator(
                state.isLoading,
                state.buttonDimens.iconSize,
                state.foregroundColor
            )
            RemoteButtonIcon(state, transition)
        }
    }
}

suspend fun runProgressAnimation(
    progressAnimation: Animatable<Float, AnimationVector1D>,
    onAnimationStart: Function0<Unit>,
    onAnimationFinish: Function0<Unit>
) {
    // The start callback runs before any animation, so onLocked fires on every press, even one
    // released at once.
    onAnimationStart.invoke()
    val spec = tween<Float>(durationMillis = 1500, easing = LinearEasing)
    // This suspends until the run ends; with linear easing, progress is at 0.5 after 750 ms when
    // it starts from 0.
    val result = progressAnimation.animateTo(1.0f, spec)
    // only a run that was not interrupted counts as finished
    if (result.endReason == AnimationEndReason.Finished) {
        onAnimationFinish.invoke()
    }
}
