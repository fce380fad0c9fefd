/*
 * Shows the normal-range oil-life message: the oil-life icon followed by a single heading in one
 * row, with no description beneath it.
 */
package app.vehiclehealth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun showNormalMimeDex() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility reads only the heading text.
        Image(
            modifier = Modifier
                .padding(top = 38.dp, end = 16.dp)
                .testTag("OIL_LIFE_IMAGE"),
            painter = painterResource(id = Drawables.ic_oil_life),
            contentDescription = null,
        )
        // Here testTag comes before padding, unlike in the status view; modifier order does not
        // move the tag, which still marks the whole text node for tests. The 38 dp top padding
        // matches the icon's.
        Text(
            modifier = Modifier
                .testTag("NORMAL_OIL_RANGE_TEXT")
                .padding(top = 38.dp)
                .align(Alignment.CenterVertically),
            text = LocalContext.current.resources.getString(StringResources.the_oil_life_is_in_normal_range),
            color = FordTheme.getColors().textColor,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
