/*
 * Draws the top area of the fleet manager overview. It is a full-width box in the theme background
 * colour holding one search icon, and tapping the icon asks the view model to navigate to vehicle
 * browsing. Unlike the click-action classes, this event is built inline in the clickable lambda.
 */
package app.fleet.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun OverviewContent(viewModel: FleetManagerOverviewViewModel) {
    // The top padding is 38dp while the other sides are 16dp, which pushes the icon further down
    // from the top edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FordTheme.colors.backgroundColor)
            .padding(start = 16.dp, top = 38.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // The 32dp icon sits in the top-end corner and is always tinted white, whatever the
        // background colour.
        Icon(
            painter = painterResource(AppResources.Drawables.ic_search),
            contentDescription = "search",
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable { viewModel.onEvent(FleetManagerUiEvent.Navigate(NavigationEvent.NavigateToBrowseVehicles)) },
            tint = Color.White
        )
    }
}
