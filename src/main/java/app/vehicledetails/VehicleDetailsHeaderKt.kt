/*
 * Shows the vehicle image for a details header by loading it with Coil from a request built from
 * the state's image URL and credentials, and falls back to a van placeholder drawable.
 */
package app.vehicledetails

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage as Image
import app.imagerequest.buildRequest as createImageRequest
import app.resources.Drawables
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

@Composable
fun VehicleDetailsHeader(
    state: UiState<*, ErrorState>
) {
    // state.data must be a non-null VehicleDetailsHeaderUiData, or the cast throws; a null image
    // leaves the request null, which makes AsyncImage show the fallback painter.
    val imageRequest = ((state.data as VehicleDetailsHeaderUiData).image)?.run {
        createImageRequest(
            LocalContext.current,
            this.url,
            this.accessToken,
            this.applicationId
        )
    }
    val fallbackPainter = painterResource(
        Drawables.ic_van_placeholder
    )
    val placeholderPainter = painterResource(
        Drawables.ic_van_placeholder
    )
    // FillWidth scales the image to fill the width and keeps its aspect ratio.
    val contentScale = ContentScale.FillWidth
    val errorPainter = painterResource(
        Drawables.ic_van_placeholder
    )
    // The padding comes after the 350x200dp size, so the image area inside is 334dp wide.
    Image(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier.width(350.dp).height(200.dp).padding(start = 16.dp)
            .testTag(tag = "vehicleImageTag"),
        error = errorPainter,
        placeholder = placeholderPainter,
        fallback = fallbackPainter,
        contentScale = contentScale
    )
}
