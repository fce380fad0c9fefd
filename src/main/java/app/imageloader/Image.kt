package app.imageloader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * An image loaded from [request], with [placeholder] while it loads, [error] when it fails and
 * [fallback] when there is no request.
 */
@Composable
fun Image(
    request: ImageRequest?,
    modifier: Modifier,
    placeholder: Painter?,
    error: Painter?,
    fallback: Painter?,
    contentScale: ContentScale,
) = AsyncImage(
    model = request,
    contentDescription = null,
    modifier = modifier,
    placeholder = placeholder,
    error = error,
    fallback = fallback,
    contentScale = contentScale,
)
