package app.imagegallery

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.platform.LocalDensity
import app.ui.components.PagerAnchor
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiState

/** The issue's images, one a page of [pagerState]; pages change by the swipe of each image. */
@Composable
fun ImagePager(pagerState: PagerState, uiState: EnlargedImagesUiState, modifier: Modifier) {
    HorizontalPager(state = pagerState, modifier = modifier, userScrollEnabled = false) { page ->
        val image = uiState.images[page]
        ImageWithZoom(pagerState, image.url, image.token)
    }
}

/**
 * One image loaded from [url] with [token] as its bearer token. A double tap zooms it; a swipe past
 * the Start or End anchor moves [pagerState] to the next or previous page.
 */
@Composable
fun ImageWithZoom(pagerState: PagerState, url: String, token: String?) {
    val density = LocalDensity.current
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val spec = tween<Float>()
    val anchoredState = remember {
        AnchoredDraggableState(
            initialValue = PagerAnchor.Middle,
            anchors = DraggableAnchors { SwipeAnchorsConfig(1)(this) },
            positionalThreshold = { distance: Float -> SwipeAnchorsConfig.ANCHORS_CONFIG(distance) as Float },
            velocityThreshold = DpToPxLambda(0, density),
            animationSpec = spec,
        )
    }
    LaunchedEffect(anchoredState.targetValue) { SwipeAnimationCoroutine(anchoredState, pagerState, spec)() }
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(url)
        .apply { if (token != null) addHeader("Authorization", "Bearer $token") }
        .build()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset(SwipeOffsetModifier(0, anchoredState))
            .anchoredDraggable(anchoredState, Orientation.Horizontal)
            .pointerInput(Unit) { TapGestureCoroutine(this, scale, offset)() },
        contentAlignment = Alignment.Center,
    ) {
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.graphicsLayer {
                scaleX = scale.floatValue
                scaleY = scale.floatValue
                translationX = offset.value.x
                translationY = offset.value.y
            },
            loading = LoadingPlaceholder.LOADING_PLACEHOLDER,
            error = ImageNotFoundPlaceholder.IMAGE_NOT_FOUND_PLACEHOLDER,
            contentScale = ContentScale.Fit,
        )
    }
}
