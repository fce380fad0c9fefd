/*
 * Draws a dismissable card that tells the user they can see the vehicle's location and links to
 * more about telematics. A close icon in the top-right corner calls onCloseClick. Tapping the link
 * text sends a LearnMoreClick event through onLocationClick. The image and the first text line
 * react to no taps.
 */
package vehicle.details.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.R
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyMedium

internal class VehicleLocationCard(
    private val onCloseClick: () -> Unit,
    private val onLocationClick: (VehicleDetailsEvent) -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The box fills its parent. Its bottom padding is 24 dp against 16 dp on the other sides,
        // which leaves extra space below the link text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                )
        ) {
            // The 16 dp close icon is aligned TopEnd within the box. It is drawn over the column's
            // top-right corner rather than taking a place in the column's flow.
            Icon(
                painter = painterResource(R.drawable.ic_close_remove),
                contentDescription = null,
                tint = FordTheme.colors.iconTint,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = onCloseClick)
            )
            // TopCenter centers the column horizontally in the box, and each child is centered
            // again with CenterHorizontally.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
            ) {
                // The 24 dp top padding pushes the image below the close icon, which is 16 dp
                // tall.
                Image(
                    painter = painterResource(R.drawable.ford_pro_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 16.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Text(
                    text = stringResource(id = R.string.see_vehicle_location),
                    color = FordTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = bodyMedium,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
                // Only this text in the column reacts to taps, and it always sends the same
                // LearnMoreClick event.
                Text(
                    text = stringResource(id = R.string.learn_more_about_telematics),
                    color = FordTheme.colors.linkColor,
                    textAlign = TextAlign.Center,
                    style = bodyMedium,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = { onLocationClick(VehicleDetailsEvent.LearnMoreClick) })
                )
            }
        }
    }
}
