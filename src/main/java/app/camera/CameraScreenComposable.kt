/*
 * Composes the camera route for a navigation entry: a camera provider state is given the process
 * camera provider future for the current context and is then passed to the VIN scanner route.
 */
package app.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.cameraprovider.CameraProviderState
import app.listeners.VinScannerRoute

class CameraScreenComposable {

    companion object {
        @Composable
        operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
            val context = LocalContext.current
            val cameraState = CameraProviderState()
            // The future is stored before the route call, so the route gets a state that already
            // holds it.
            cameraState.cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            VinScannerRoute(cameraProvider = cameraState)
        }
    }
}
