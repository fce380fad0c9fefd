/*
 * Builds the vehicle-browse screen: MiteNexScreen routes system back to the view model and wraps
 * ScreenContent in AppTheme, while MiteNexContent lays out the vehicle list from a
 * ManagerMiteNexState and the caller's callbacks. In MiteNexContent the list's scan-VIN action
 * first goes through a camera permission request, and only that request's accepted handler calls
 * onScanVinClicked.
 */
package mitenex.ui

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.vinfilter.CameraPermissionAction
import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import ui.launcher.rememberPermissionRequest

@Composable
internal fun MiteNexContent(
    modifier: Modifier,
    state: ManagerMiteNexState,
    onHowToFindVinClicked: () -> Unit,
    onVehicleClicked: (Vehicle) -> Unit,
    isMapSearch: Boolean,
    onScanVinClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on onScanVinClicked, so the wrapper keeps the same identity across recompositions and
    // is rebuilt only when the caller passes a different callback.
    val scanVinWrapped = remember(onScanVinClicked) {
        { onScanVinClicked() }
    }
    val onScanVinTapped = rememberPermissionRequest(
        permission = Manifest.permission.CAMERA,
        onPermissionAccepted = scanVinWrapped,
        onPermissionDenied = remember(context) { { CameraPermissionAction(0, context)() } }
    )

    // The caller's modifier goes to the LazyColumn, not to this Box; the Box always fills the
    // available space, and the list adds 32 dp top and bottom padding after the caller's modifier.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        LazyColumn(
            modifier = modifier
                .padding(
                    top = 32.dp,
                    bottom = 32.dp,
                ),
            content = ManagerBrowseVehiclesLazyContent(
                state,
                onHowToFindVinClicked,
                isMapSearch,
                { onScanVinTapped() },
                onVehicleClicked,
            ),
        )
    }
}

@Composable
fun MiteNexScreen(viewModel: ManagerMiteNexViewModel = hiltViewModel()) {
    // System back is intercepted while this screen is composed and goes through the view model's
    // onBackPressed instead of the default back handling.
    BackHandler {
        viewModel.onBackPressed()
    }

    AppTheme(false) {
        ScreenContent(viewModel)
    }
}
