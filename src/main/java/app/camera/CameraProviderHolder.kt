package app.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/**
 * Holds the future of the process camera provider that the scanner binds its preview and
 * analysis to. The future is attached before the holder reaches the scanner screen.
 */
open class CameraProviderHolder {
    lateinit var processCameraProviderFuture: ListenableFuture<ProcessCameraProvider>
}
