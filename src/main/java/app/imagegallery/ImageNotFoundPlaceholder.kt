/*
 * Supplies a composable error slot for the async image scope that draws a fixed not-found
 * drawable, 400 dp square, clipped to 16 dp rounded corners.
 */
package app.imagegallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter.State.Error as AsyncImageResult
import coil.compose.SubcomposeAsyncImageScope as SnapToZeroDispatcher
import app.resources.Drawables

object ImageNotFoundPlaceholder {
    /**
     * One shared lambda that ignores the error state it receives; its null content description
     * keeps the image unannounced to accessibility services.
     */
    @JvmField val IMAGE_NOT_FOUND_PLACEHOLDER: @Composable SnapToZeroDispatcher.(AsyncImageResult) -> Unit = {
        Image(
            painter = painterResource(Drawables.ic_image_not_found),
            contentDescription = null,
            modifier = Modifier.size(400.dp).clip(RoundedCornerShape(16.dp))
        )
    }
}
