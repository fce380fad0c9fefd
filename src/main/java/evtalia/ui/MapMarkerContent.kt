/*
 * Shows a map with a single marker when a location is available, and otherwise an
 * empty-coordinates message placed about a third of the way down. Both branches sit inside a Box
 * that carries the caller's modifier. The map's padding and user-location flag come from shared
 * PlaceholderLambda instances.
 */
package evtalia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map3.MapScreen
import app.map3.MapStateHolder
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.map.model.v2.FordMapMarker

object MapMarkerContent {
    @Composable
    fun Content(
        modifier: Modifier,
        mapMarker: FordMapMarker,
        adapter: MapStateHolder,
        hasLocation: Boolean,
    ) {
        Box(modifier = modifier) {
            if (hasLocation) {
                // The marker lambda always yields a one-element list holding the passed-in marker.
                // Variant 0 supplies zero padding and variant 1 supplies false, so the user
                // location is not shown; each shared instance is cast to the narrower function
                // type.
                MapScreen(MapMarkerSingletons.mapContent,
                    PlaceholderLambda.paddingValues as (() -> PaddingValues),
                    { listOf(mapMarker) },
                    adapter,
                    showUserLocation = PlaceholderLambda.returnFalse as (() -> Boolean))
            } else {
                Column(modifier = modifier.background(FordTheme.getColors().background),
                    verticalArrangement = Arrangement.Top) {
                    // fillMaxHeight(0.33f) uses a third of the available height, which pushes the
                    // message below it down by that much.
                    Spacer(modifier = Modifier.fillMaxHeight(0.33f))
                    EmptyCoordinatesState.showEmptyCoordinates(Modifier)
                }
            }
        }
    }
}
