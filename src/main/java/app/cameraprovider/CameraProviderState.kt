package app.cameraprovider

import androidx.camera.lifecycle.ProcessCameraProvider
import app.camera.CameraProviderHolder
import com.google.common.util.concurrent.ListenableFuture

/**
 * The camera provider holder as the camera screen fills it: cameraProviderFuture is the same
 * future as processCameraProviderFuture.
 */
class CameraProviderState : CameraProviderHolder() {
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
        get() = processCameraProviderFuture
        set(value) {
            processCameraProviderFuture = value
        }
}
