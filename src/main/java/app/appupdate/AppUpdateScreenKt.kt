/*
 * Renders a fixed update-available screen: a centred alert icon, a headline and a description,
 * stacked from the top of a full-height column on the theme background. It takes no parameters and
 * holds no state.
 */
package app.appupdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun AppUpdateScreen() {
    // The background comes before the padding in the modifier chain, so the theme colour also
    // fills the 250dp top gap and the side margins.
    Column(
        modifier = Modifier
            .background(color = FordTheme.colors.background)
            .padding(start = 16.dp, top = 250.dp, end = 16.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(Drawables.ic_alert_dot),
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        )
        // paddingFromBaseline puts 72dp between the text's top edge and its first baseline, which
        // spaces the headline below the icon.
        Text(
            text = stringResource(StringResources.update),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .paddingFromBaseline(top = 72.dp),
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.headlineMedium
        )
        // This text has no align of its own, so it uses the column's centre alignment, and its
        // horizontal padding is uneven.
        Text(
            text = stringResource(StringResources.update_available_desc),
            modifier = Modifier.padding(start = 32.dp, top = 48.dp, end = 16.dp),
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
