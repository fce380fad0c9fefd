/*
 * Builds a full-size, centred column for empty screens. An image sits on top, followed by a
 * headline title and a body message, all in the theme's text colour.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
internal fun showEmptyState(title: String, body: String, imageId: Int) {
    // The column fills both width and height, so Arrangement.Center places the whole group in the
    // vertical middle of the parent. The 32dp side padding narrows the space the texts can wrap
    // in.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The test tag lets UI tests find the image. A null content description makes
        // accessibility services treat it as decoration.
        Image(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = Modifier.testTag("NO_ISSUE_IMAGE")
        )

        // The title sits 32dp below the image and is centred, so wrapped lines stay centred too.
        Text(
            text = title,
            modifier = Modifier.padding(top = 32.dp),
            color = FordTheme.colors.textColor,
            textAlign = TextAlign.Center,
            style = com.melbevan.weldevex.lib.ui.compose.themes.headlineMedium,
        )

        // The body sits 16dp below the title and uses the larger body style.
        Text(
            text = body,
            modifier = Modifier.padding(top = 16.dp),
            color = FordTheme.colors.textColor,
            textAlign = TextAlign.Center,
            style = com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge,
        )
    }
}
