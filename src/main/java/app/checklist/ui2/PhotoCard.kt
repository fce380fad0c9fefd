/*
 * Draws a fixed-size photo tile that loads a remote image with a token-bearing request and
 * overlays a round delete button in its top-right corner. The image fills the card and is cropped
 * to it. Taps on the button go to data.onImageDeleteClick, so removing the photo is left to
 * whoever owns the ImageData.
 */
package app.checklist.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import coil.compose.AsyncImage
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.imagerequest.buildRequest

@Composable
fun showPhotoCard(data: ImageData) {
    Box(modifier = Modifier
            .width(232.dp)
            .height(208.dp)
            .background(color = FordTheme.colors.cardBackground)
            .testTag("REPORT_ISSUE_PHOTO_CARD")) {
        val context = LocalContext.current
        // A null token becomes an empty string through orEmpty before the request is built; the
        // same not-found drawable is used while loading, on failure and for a null model.
        AsyncImage(model = buildRequest(context = context, url = data.url, token = data.token.orEmpty(), applicationId = ""),
               contentDescription = null,
               modifier = Modifier.fillMaxWidth()
                                  .fillMaxHeight()
                                  .testTag("REPORT_ISSUE_IMAGE_VIEW"),
               placeholder = painterResource(id = Drawables.ic_image_not_found),
               error = painterResource(id = Drawables.ic_image_not_found),
               fallback = painterResource(id = Drawables.ic_image_not_found), contentScale = ContentScale.Crop)
        // A 32dp circle inset 8dp from the top and end edges; aspectRatio 1f keeps it square so
        // the CircleShape background stays round.
        Box(modifier = Modifier
                .padding(top = 8.dp, end = 8.dp)
                .size(size = 32.dp)
                .align(alignment = Alignment.TopEnd)
                .aspectRatio(ratio = 1f)
                .background(color = FordTheme.colors.iconBackground, shape = CircleShape), contentAlignment = Alignment.Center) {
            // The click lambda is remembered per data, so it is rebuilt only when a different
            // ImageData is passed in.
            IconButton(onClick = remember<() -> Unit>(data) { { data.onImageDeleteClick() } }, modifier = Modifier.size(size = 16.dp).testTag("REPORT_ISSUE_DELETE_BUTTON"),
                       content = { SlotContentLambda.iconSlot() })
        }
    }
}
