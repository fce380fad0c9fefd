/*
 * Builds a CameraX image-analysis use case whose analyzer feeds frames to VinImageAnalyzer on the
 * main thread, then binds it together with the preview to the lifecycle owner once the camera
 * provider is ready. The preview surface is attached right after the binding is scheduled, without
 * waiting for it.
 */
package app.listeners

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraProviderHolder
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel

/**
 * bind() calls get() on processCameraProviderFuture once that future completes, so the call does not wait.
 */
internal class CameraBindingCoroutine(
    private val context: Context,
    private val cameraProvider: CameraProviderHolder,
    private val lifecycleOwner: LifecycleOwner,
    private val cameraSelector: CameraSelector,
    private val preview: Preview,
    private val previewView: PreviewView,
    private val viewModel: VinScannerViewModel,
    private val vinState: MutableState<String?>
) {

    fun bind() {

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so
        // recognition always works on the newest frame rather than a backlog.
        val imageAnalysis =
            ImageAnalysis.Builder()
                .setBackpressureStrategy(
                    ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                )
                .build()

        // The main executor runs the analyzer on the UI thread, where it can write vinState and
        // call into the view model.
        imageAnalysis.setAnalyzer(
            ContextCompat.getMainExecutor(context),
            VinImageAnalyzer(
                viewModel,
                vinState
            )
        )

        cameraProvider.processCameraProviderFuture.addListener({
        cameraProvider
            .processCameraProviderFuture
            .get()
            .unbindAll()

        cameraProvider
            .processCameraProviderFuture
            .get()
            .apply {
                // Clearing earlier bindings first matters because bindToLifecycle rejects use
                // cases that are still bound elsewhere.
                unbindAll()

                bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageAnalysis
                )
            }
        }, ContextCompat.getMainExecutor(context))

        // The PreviewView shows frames only once it supplies the surface to the preview.
        preview.setSurfaceProvider(
            previewView.surfaceProvider
        )
    }
}
