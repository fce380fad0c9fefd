/*
 * Shows an error screen for vehicles that could not be loaded: an image at the top, then a padded
 * column of five texts. The texts are a headline, a subtitle about groups, the caller's message, a
 * reasons heading and its description. All text except the message comes from string resources.
 * The texts use primary or secondary theme colors and get spacing from their own top padding.
 */
package app.fleet.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.headlineMedium
import com.melbevan.weldevex.lib.ui.compose.themes.titleStyle

/**
 * message is the only caller-supplied content and is shown unchanged, in secondary color, under
 * the subtitle.
 */
class LoadErrorContent(val message: String) {

    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            // Crop scales it to cover its bounds and clips whatever overflows.
            Image(
                painter = painterResource(AppResources.Drawables.ic_learn_more),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Top padding is 0dp because each Text adds its own top padding, which sets the gap
            // above it.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(AppResources.StringResources.couldnt_load_all_vehicles),
                    modifier = Modifier.padding(top = 16.dp),
                    color = FordTheme.colors.textPrimary,
                    style = headlineMedium
                )
                Text(
                    text = stringResource(AppResources.StringResources.couldnt_load_vehicles_in_groups),
                    modifier = Modifier.padding(top = 16.dp),
                    color = FordTheme.colors.textPrimary,
                    style = titleStyle
                )
                // The 8dp gap, smaller than the 16dp gaps above, ties the message visually to the
                // subtitle it follows.
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 8.dp),
                    color = FordTheme.colors.textSecondary,
                    style = bodySmall
                )
                // The 32dp gap separates the reasons section from the error details above it.
                Text(
                    text = stringResource(AppResources.StringResources.this_happens_for_following_reasons),
                    modifier = Modifier.padding(top = 32.dp),
                    color = FordTheme.colors.textPrimary,
                    style = titleStyle
                )
                Text(
                    text = stringResource(AppResources.StringResources.couldnt_load_groups_desc),
                    modifier = Modifier.padding(top = 8.dp),
                    color = FordTheme.colors.textSecondary,
                    style = bodySmall
                )
            }
        }
    }

}
