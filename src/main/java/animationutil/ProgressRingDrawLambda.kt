/*
 * Draws a rounded-square track with a progress arc over it, and the arc's sweep follows an
 * Animatable. Because it reads progress.value on every call, each redraw shows the animation's
 * current frame.
 */
package animationutil

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ProgressRingDrawLambda(
    val cornerRadius: Dp,
    val ringInset: Dp,
    val ringSize: Dp,
    val trackColor: Color,
    val progressColor: Color,
    val progress: Animatable<Float, AnimationVector1D>,
    val arcSize: Dp
) : ((DrawScope) -> Unit) {
    override fun invoke(scope: DrawScope) = with(scope) {
        // The track uses this 4dp stroke, while the arc below uses its own 16dp stroke.
        val stroke = Stroke(
            width = 4.dp.toPx()
        )
        val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        // The offset on both axes is half of (ringInset minus ringSize), which centres the square
        // in a ringInset-sized area. For example, a ringInset of 48dp and a ringSize of 40dp give
        // a 4dp offset, and the offset goes negative if ringSize is larger.
        drawRoundRect(
            color = trackColor,
            topLeft = Offset(
                (ringInset.toPx() - ringSize.toPx()) / 2f,
                (ringInset.toPx() - ringSize.toPx()) / 2f
            ),
            size = Size(
                ringSize.toPx(),
                ringSize.toPx()
            ),
            cornerRadius = radius,
            style = stroke,
        )

        // A progress of 0.25 sweeps 90 degrees and 1 sweeps a full circle, and values outside 0..1
        // are not clamped.
        val sweepAngle = progress.value * 360

        // Starts at -90 degrees, which is twelve o'clock, and draws clockwise. SrcIn keeps the arc
        // only where something is already drawn beneath it.
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(
                (ringInset.toPx() - arcSize.toPx()) / 2f,
                (ringInset.toPx() - arcSize.toPx()) / 2f
            ),
            size = Size(arcSize.toPx(), arcSize.toPx()),
            style = Stroke(16.dp.toPx(), cap = StrokeCap.Butt),
            blendMode = BlendMode.SrcIn
        )
    }

}
