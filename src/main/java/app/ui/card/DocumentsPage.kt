/*
 * Draws the last section of the VIN location screen: a documents illustration followed by a
 * centered explanatory paragraph. Both elements are emitted straight into the caller's layout, so
 * their vertical stacking and horizontal centering come from the enclosing Column in
 * VinLocationContent.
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

import app.resources.Drawables
import app.resources.StringResources

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object DocumentsPage {
    @Composable
    fun Content() {
        // The test tag comes before the padding, so the tagged node includes the 44dp gap above
        // the image.
        Image(
            painter = painterResource(Drawables.ic_documents),
            contentDescription = "documents_image",
            modifier = Modifier
                .testTag("DOCUMENTATION_IMAGE")
                .padding(top = 44.dp)
        )
        Text(
            text = stringResource(StringResources.your_vehicle_documentation_desc),
            modifier = Modifier.padding(top = 24.dp),
            color = FordTheme.colors.text,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}
