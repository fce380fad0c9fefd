/*
 * Draws the first section of the VIN location screen: a door illustration with a centered line of
 * text beneath it. Image and Text are emitted with no wrapper, so they become siblings in whatever
 * Column calls Content, which here is the centered one in VinLocationContent.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.resources.StringResources
import app.resources2.DrawableIds

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object DoorframePage {
    @Composable
    fun Content() {
        Image(
            painter = painterResource(DrawableIds.ic_door),
            contentDescription = "door_image",
            modifier = Modifier
                .testTag("DOORFRAME_IMAGE")
                .padding(top = 44.dp)
        )
        // The 24dp top padding separates the caption from the image, so together with the image's
        // 44dp each section adds 68dp of spacing.
        Text(
            text = stringResource(StringResources.inside_front_doorframe),
            modifier = Modifier.padding(top = 24.dp),
            color = FordTheme.colors.text,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}
