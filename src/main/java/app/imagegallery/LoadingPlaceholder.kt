/*
 * Supplies a composable loading slot for the async image scope that draws a LoadingIndicator sized
 * at 400 dp, the same size as the not-found placeholder.
 */
package app.imagegallery

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables.LoadingBox as LoadingIndicator
import coil.compose.AsyncImagePainter.State.Loading as AsyncImageState
import coil.compose.SubcomposeAsyncImageScope as SnapToZeroDispatcher

object LoadingPlaceholder {
    @JvmField val LOADING_PLACEHOLDER: @Composable SnapToZeroDispatcher.(AsyncImageState) -> Unit = {
        LoadingIndicator(16, Modifier.size(400.dp))
    }
}
