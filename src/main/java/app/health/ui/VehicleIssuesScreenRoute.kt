package app.health.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.driver.ui.ScreenContent
import com.melbevan.weldevex.feature.vehicle.issues.viewmodel.VehicleIssuesViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * The vehicle issues screen: the view model's state in the refreshable health scaffold.
 */
@Composable
fun VehicleIssuesScreen(viewModel: VehicleIssuesViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    FordTheme(false) {
        ScreenContent(2, uiState)()
    }
}
