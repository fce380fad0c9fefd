package app.imagegallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.Drawables
import app.ui.compose.issueImageRequest
import coil.compose.AsyncImage
import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel

/**
 * The enlarged images of an issue: one image a page, opened at the selected page; a double tap
 * zooms an image to twice its size and back.
 */
object EnlargedImagesScreens {

    /**
     * Called with the composer of the caller; a null [viewModel] stands for the screen's own view
     * model.
     */
    @Suppress("UNCHECKED_CAST")
    fun EnlargedImagesScreen(viewModel: EnlargedImagesViewModel?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            app.imagegallery.EnlargedImagesContent(viewModel ?: hiltViewModel())
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    fun EnlargedImagesContent(uiState: EnlargedImagesUiState) {
        val pagerState = rememberPagerState { uiState.images.size }
        LaunchedEffect(uiState.selectedPage) { ScrollToSelectedPage(pagerState, uiState)() }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            EnlargedImage(uiState.images[page])
        }
    }

    @Composable
    private fun EnlargedImage(image: ImageDetails) {
        val scale = remember { mutableFloatStateOf(1f) }
        val offset = remember { mutableStateOf(Offset.Zero) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) { TapGestureCoroutine(this, scale, offset)() },
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = issueImageRequest(LocalContext.current, image),
                contentDescription = null,
                modifier = Modifier.graphicsLayer {
                    scaleX = scale.floatValue
                    scaleY = scale.floatValue
                    translationX = offset.value.x
                    translationY = offset.value.y
                },
                error = painterResource(Drawables.ic_image_not_found),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
