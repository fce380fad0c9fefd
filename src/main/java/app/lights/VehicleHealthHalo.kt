/*
 * Draws a vehicle health badge. The level text sits inside a pill-shaped box with a header-colored
 * fill and a ring whose color follows the indicator, and an optional subtitle is drawn beneath it
 * in an indicator-based color. All values come from one VehicleHealthHaloData, and all colors come
 * from the FordTheme palette.
 */
package app.lights

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun VehicleHealthHalo(
    args: VehicleHealthHaloData,
) {
    // Each of the four indicator values gets its own ring color; NotAvailable uses the success
    // color, not a warning one.
    val ringColor: Color = when (args.indicator) {
        JalreRelIndicator.High -> FordTheme.colors.interactionWarningActiveDefault
        JalreRelIndicator.Medium -> FordTheme.colors.statusInformationActiveDefault
        JalreRelIndicator.NotAvailable -> FordTheme.colors.statusSuccessActiveDefault
        JalreRelIndicator.Low -> FordTheme.colors.statusWarningActiveDefault
    }
    // Modifier order matters here: the border is drawn on the unclipped bounds with CircleShape,
    // and the clip and background come after it. RoundedCornerShape(50) means 50 percent corners,
    // so a 160×96 dp minimum box becomes a full pill.
    val topHoleScope =
        Modifier.wrapContentSize()
            .border(width = 2.dp, color = ringColor, shape = CircleShape) // Ring color
            .defaultMinSize(minWidth = 160.dp, minHeight = 96.dp)
            .clip(RoundedCornerShape(50)).let {
                it.background(FordTheme.colors.surfaceSystemHeaderDefault)
            }

    val textColor = FordTheme.colors.textMutedDefault
    val bodyStyle = MaterialTheme.typography.headlineLarge

    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {

        // The outer box reserves at least 300×200 dp, so the ring and the subtitle pushed down by
        // 180 dp share one layout area.
        Box(modifier = Modifier.defaultMinSize(300.dp, 200.dp)) {
            Box(
                modifier = topHoleScope.align(Alignment.Center),
            ) {
                Text(
                    text = args.level,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 24.dp, end = 24.dp),
                    color = textColor,
                    style = bodyStyle,
                )

            }
            // A null, empty or whitespace-only subtitle is not drawn at all.
            if (!args.subtitle.isNullOrBlank()) {
                val bodyStyleSubtitle = MaterialTheme.typography.bodyMedium
                // The subtitle is centered in the same box but padded 180 dp at the top, which
                // places its text below the ring instead of over it.
                Text(
                    text = args.subtitle,
                    modifier = Modifier
                        .padding(top=180.dp).align(Alignment.Center),
                    color = when (args.indicator) {
                        JalreRelIndicator.Medium -> FordTheme.colors.statusInformationActiveDefault
                        JalreRelIndicator.NotAvailable -> FordTheme.colors.statusSuccessActiveDefault
                        else -> FordTheme.colors.statusWarningActiveDefault
                    },
                    textAlign = TextAlign.Center,
                    style = bodyStyleSubtitle,
                )
            }
        }
    }
}
