/*
 * Shows a row of image thumbnails, at most three, each loaded asynchronously through a request
 * built from its URL and the user token. When there are more than three images, a clickable count
 * is drawn over the third thumbnail, and it is the only element that calls the edit callback.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage as Image
import app.imagerequest.buildRequest
import app.resources.Drawables
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * The user token goes into every thumbnail request, and onEditClick is reached only by tapping the
 * overflow count, so with three or fewer images it is never called.
 */
@Composable
fun ImageThumbnailRow(
    userToken: String,
    images: List<ImageInfo>,
    onEditClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Every image is visited, but only indexes 0 to 2 emit UI, and an empty list leaves just
        // the padded, empty row.
        images.forEachIndexed { index, imageInfo ->
            // At most three thumbnails are shown; the third carries the count of the rest
            if (index <= 2) {
                // Centers each thumbnail vertically, overriding the row's Top alignment for this
                // child.
                Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                    val request = buildRequest(
                        LocalContext.current,
                        imageInfo.url,
                        userToken,
                        ""
                    )
                    // The same drawable is shown while loading, after a failed load and for a null
                    // model. The padding sits inside the fixed 114dp box, so the picture itself is
                    // drawn at 106 by 106 dp.
                    Image(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .size(114.dp)
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(top = 8.dp, end = 8.dp),
                        placeholder = painterResource(Drawables.ic_image_not_found),
                        error = painterResource(Drawables.ic_image_not_found),
                        fallback = painterResource(Drawables.ic_image_not_found),
                        contentScale = ContentScale.Crop,
                    )
                    // The count appears only on the third thumbnail and only if images remain: for
                    // 5 images the label reads "+ 2", and for exactly 3 nothing is drawn.
                    if (index == 2 && (images.size - 3) != 0) {
                        // Drawn on top of the image and centered in the box, and only the text
                        // itself is tappable.
                        Text(
                            text = "+ ${images.size - 3}",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clickable(onClick = onEditClick),
                            color = FordTheme.colors.textColor,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }

                }
            }
        }
    }
}
