/*
 * Lays out a padded vertical sheet with an enlarged illustration, a title, a description and a
 * centred OK button. The sheet holds no state of its own. Pressing the button calls the supplied
 * callback with a null argument.
 */
package app.ui.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.resources.AppResources.Drawables
import app.resources.AppResources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyStyle
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

@Composable
fun FteEnlistedContent(onOkClicked: (Any?) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Image(
            painterResource(Drawables.ic_invalid_fte_association),
            null,
            Modifier
                .scale(1.2f)
                .padding(bottom = 32.dp)
        )
        Text(
            stringResource(StringResources.enlisted_in_fte),
            Modifier.padding(bottom = 16.dp),
            FordTheme.colors.primaryText,
            style = titleMedium,
        )
        Text(
            stringResource(StringResources.fte_vehicle_association_desc),
            Modifier.padding(bottom = 64.dp),
            FordTheme.colors.primaryText,
            style = bodyStyle,
        )
        // The inner column lets the button alone be centred horizontally, while the texts above
        // keep the outer column's start alignment.
        Column(Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 12.dp)) {
            ButtonComposables.SelectableButton(
                ButtonArgs(
                    text = stringResource(StringResources.ok),
                    onClick = remember(onOkClicked) { { onOkClicked(null) } },
                )
            )
        }
    }
}
