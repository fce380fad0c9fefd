package jalrerel.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lights.VehicleHealthHalo
import app.lights.VehicleHealthHaloData
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import res.R

@Composable
fun DetailsScreenBody(
    uiData: JalreRelDetailsScreenData,
    modifier: Modifier
) {
    // The caller's modifier comes first, so the padding is applied outside and the background
    // fills only the area inside it. rememberScrollState(0) starts at the top and keeps the scroll
    // position across recompositions.
    Column(
        modifier = modifier
            .background(FordTheme.colors.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState(0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Halo with the JalreRel indicator and level
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // haloSubtitleText is nullable and is passed to VehicleHealthHaloData as it is, with
            // no default put in its place.
            VehicleHealthHalo(
                VehicleHealthHaloData(uiData.jalreRelIndicator, uiData.level, uiData.haloSubtitleText)
            )
        }
        // The text block is inset 16.dp on each side and aligned to the start, unlike the centred
        // halo above it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 72.dp top padding sets the gap between the halo and the title row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 72.dp)
            ) {
                // This icon is decorative, so contentDescription is null and accessibility
                // services skip it. It is fixed at 24 by 24 dp, with 4 dp before the title.
                Image(
                    painter = painterResource(R.drawable.ic_ad_blue),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .width(24.dp)
                        .height(24.dp)
                )
                // weight(1.0f) gives the title all the row width left after the icon, so long
                // titles wrap instead of pushing past the edge.
                Text(
                    text = uiData.title,
                    modifier = Modifier
                        .weight(1.0f)
                        .align(Alignment.CenterVertically),
                    color = FordTheme.colors.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Text(
                text = uiData.titleDescription,
                modifier = Modifier.padding(top = 12.dp),
                color = FordTheme.colors.onBackground,
                style = MaterialTheme.typography.bodyLarge
            )
            // When shouldShowSubtitle is false, both the heading and subtitleDescription are left
            // out, so subtitleDescription is ignored even if it is non-empty.
            if (uiData.shouldShowSubtitle) {
                Text(
                    text = stringResource(R.string.what_should_i_do),
                    modifier = Modifier.padding(top = 38.dp),
                    color = FordTheme.colors.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = uiData.subtitleDescription,
                    modifier = Modifier.padding(top = 12.dp),
                    color = FordTheme.colors.onBackground,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * The default parameter gets the view model from Hilt, scoped to the nearest ViewModelStoreOwner,
 * such as the navigation back-stack entry.
 */
@Composable
fun JalreRelDetailsScreen(
    viewModel: JalreRelDetailsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Reading
    // state.value here makes the whole screen recompose on each new state.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val uiState = state.value
    AppTheme(false) {
        // No top or bottom bar is given, but the Scaffold's padding values are still passed down
        // to the content.
        Scaffold { paddingValues ->
            JalreRelDetailsContent(uiState, viewModel, paddingValues)
        }
    }
}
