/*
 * Holds the view model and camera provider holder as a callable composable, so a Scaffold content
 * slot can pass its padding straight into VinScannerContent.
 */
package app.listeners

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.camera.CameraProviderHolder
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel

internal class VinScannerContentLambda(
    private val viewModel: VinScannerViewModel,
    private val cameraProvider: CameraProviderHolder
) {

    /**
     * Being an operator invoke, an instance is called like a function with the padding that keeps
     * content clear of the scaffold bars.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        VinScannerContent(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel,
            cameraProvider = cameraProvider
        )
    }
}
