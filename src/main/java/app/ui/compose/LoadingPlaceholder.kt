/*
 * Loading slot for a Coil SubcomposeAsyncImage. It shows a LoadingBox at 216 by 194 dp, the same
 * fixed size as the error placeholder, so the layout does not jump between states.
 */
package app.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables
import coil.compose.SubcomposeAsyncImageScope as C_2
import coil.compose.AsyncImagePainter.State.Loading as g

object LoadingPlaceholder {
    @Composable
    operator fun C_2.invoke(imageLoadState: g) {
        SpacerComposables.LoadingBox(
            16,
            modifier = Modifier
                .width(216.dp)
                .height(194.dp)
        )
    }
}
