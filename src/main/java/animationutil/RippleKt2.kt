/*
 * Draws a bordered 56dp button whose press fills it with a circle growing from the touch point,
 * and whose icon can rotate. A press stores its offset and starts flash on pulseMask, which grows
 * the circle over 1500ms and fires the long-press callbacks. A release runs PulseEffectLambda,
 * which shrinks a still-running pulse and reports a click. Both paths animate the same Animatable,
 * so a release before 1500ms interrupts the press's animation and yields a click with no
 * long-press finish. A release after 1500ms yields neither a click nor a second animation.
 */
package animationutil

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lifecycle.effects.pressGesture as PressGestureModifier
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun RippleButton(
    data: NewRemoteButtonUiData
) {
    // Coroutines launched here are cancelled when the button leaves composition, so
    // gesture-started pulses end with it.
    val coroutineScope = rememberCoroutineScope()
    // Shared by flash, finishRipple and RippleIndicator: 0 draws no circle, and 1 draws a circle
    // reaching the farthest corner.
    val pulseMask = remember { Animatable(0f) }
    val pressOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    val animatedRotation = remember { Animatable(0f) }

    // Restarts each time shouldAnimateIcon changes, cancelling the earlier run.
    LaunchedEffect(data.shouldAnimateIcon) {
        animationutil.RotationAnimationLambda(data, animatedRotation)(this)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, data.borderColor, RoundedCornerShape(8.dp))
            .background(data.backgroundColor)
            .PressGestureModifier(
                onPressed = { offset ->
                    pressOffset.value = offset
                    coroutineScope.launch {
                        flash(
                            animatable = pulseMask,
                            onStart = { data.onLongPressedBegin() },
                            onFinished = { data.onLongPressedFinished() }
                        )
                    }
                },
                onReleased = {
                    coroutineScope.launch {
                        PulseEffectLambda(data, pulseMask)
                    }
                },
                enabled = data.isEnabled
            )
    ) {

        // Crossfades whenever a new data object arrives, and every crossfaded child reads the same
        // press offset, pulse and rotation.
        Crossfade(
            targetState = data,
            label = "",
            animationSpec = tween(
                easing = LinearEasing,
                durationMillis = 300
            )
        ) { rotationResId ->
            RippleIndicator(
                Modifier.align(Alignment.Center),
                rotationResId,
                pressOffset.value,
                pulseMask,
                animatedRotation.value
            )
        }
    }
}

@Composable
fun RippleIndicator(
    modifier: Modifier,
    state: NewRemoteButtonUiData,
    origin: Offset,
    progress: Animatable<Float, AnimationVector1D>,
    rotation: Float
) {
    val color = FordTheme.getColors().color
    Canvas(
        modifier = Modifier.fillMaxSize()
    ) {
        val width = this.size.width
        val height = this.size.height
        val topLeft = Offset(0f, 0f)
        val topRight = Offset(width, 0f)
        val bottomLeft = Offset(0f, height)
        val bottomRight = Offset(width, height)
        val distances = listOf(
            (origin - topLeft).getDistance(),
            (origin - topRight).getDistance(),
            (origin - bottomLeft).getDistance(),
            (origin - bottomRight).getDistance()
        )
        // The circle grows until it covers the corner farthest from the press point
        val maxDistance = distances.maxOf { abs(it) }
        // Reading progress.value here redraws the canvas on each animation frame. For example, in
        // a 100 by 56 box pressed at (10, 10), the farthest corner is (100, 56) at about 101.1, so
        // progress 0.5 gives a radius of about 50.5.
        drawCircle(
            color = color,
            radius = maxDistance * progress.value,
            center = origin
        )
    }
    Icon(
        painter = painterResource(id = state.iconRes),
        contentDescription = null,
        tint = state.iconColor,
        modifier = modifier
            .size(32.dp)
            .graphicsLayer { rotationZ = rotation })
}

suspend fun flash(
    animatable: Animatable<Float, AnimationVector1D>,
    onStart: () -> Unit,
    onFinished: () -> Unit
) {
    // Runs before animating, so onStart is called even if the press is cut short.
    onStart()

    val result = animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            easing = LinearEasing,
            durationMillis = 1500
        )
    )

    // The end reason is Finished only after a full 1500ms run. If finishRipple interrupts, this
    // call is cancelled instead, so onFinished is skipped and finishRipple takes the value back to
    // 0.
    if (result.endReason == AnimationEndReason.Finished) {
        animatable.snapTo(0f)
        onFinished()
    }
}

suspend fun finishRipple(
    animatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit
) {
    // Running means a press is still pulsing. After a completed flash the value has already
    // snapped to 0 and is idle, so nothing happens and no click is reported.
    if (animatable.isRunning) {
        // Uses the default spring spec and interrupts flash's animation on the same Animatable.
        animatable.animateTo(
            targetValue = 0f
        )
        onFinished()
    }
}
