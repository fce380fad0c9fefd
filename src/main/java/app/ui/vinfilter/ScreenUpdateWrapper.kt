/*
 * A composable lambda that picks one of three screen sections by kind: 0 the main content, 1 the
 * error section, and any other value the camera-permission scaffold. Each section receives the
 * same state and view model.
 */
package app.ui.vinfilter

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import navigation.action.MiteNexState

internal class ScreenUpdateWrapper(
    private val kind: Int,
    private val state: MiteNexState,
    private val viewModel: DriverMiteNexViewModel,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        when (kind) {
            0 -> MiteNexContent(state, viewModel)
            1 -> ErrorSection(state, viewModel)
            else -> CameraPermissionScaffold(state, viewModel)
        }
    }
}
