/*
 * Collects the view model's UI state and builds one camera-permission request whose accepted
 * handler is scanVinClicked, then shares that request between the Scaffold's top bar and its body.
 */
package mitenex.ui

import android.Manifest
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fleet.compose.ScreenLambda
import app.ui.vinfilter.CameraPermissionAction
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import ui.launcher.rememberPermissionRequest

@Composable
internal fun ScreenContent(viewModel: ManagerMiteNexViewModel) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The denied handler constructs a CameraPermissionAction with the current context and invokes
    // it at once.
    val onCameraPermissionGranted = rememberPermissionRequest(
        Manifest.permission.CAMERA,
        viewModel::scanVinClicked,
        { CameraPermissionAction(0, context)() }
    )

    Scaffold(
        topBar = {
            ScreenLambda(viewModel, onCameraPermissionGranted, uiState, 9).invoke(currentComposer, 0)
        }
    ) {
        // it is the Scaffold's content padding, which ScaffoldBodyContent applies before its
        // background.
        ScaffoldBodyContent(viewModel, { onCameraPermissionGranted() }, uiState, it)
    }
}
