/*
 * Error slot for a Coil SubcomposeAsyncImage. It draws the image-not-found drawable at a fixed 216
 * by 194 dp with 16 dp rounded corners, cropped to fill that box.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import coil.compose.SubcomposeAsyncImageScope as C_2
import coil.compose.AsyncImagePainter.State.Error as f

object ImageErrorPlaceholder {
    @Composable
    operator fun C_2.invoke(imageErrorState: f) {
        // The size matches LoadingPlaceholder, so the slot keeps its dimensions when a load moves
        // from loading to failed. A null content description marks the image as decorative for
        // accessibility services.
        Image(
            painter = painterResource(Drawables.ic_image_not_found),
            contentDescription = null,
            modifier = Modifier
                .width(216.dp)
                .height(194.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )

    }
}
