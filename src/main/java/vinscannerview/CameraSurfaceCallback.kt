package vinscannerview

import android.view.SurfaceHolder
import androidx.fragment.app.Fragment
import camerapreview.PreviewCamera
import timber.log.Timber

/**
 * Ties [camera] to the preview surface: the camera starts on the surface once it exists, and is
 * stopped and released when the surface goes. The scanner adds it only once the camera permission
 * is held.
 */
class CameraSurfaceCallback(
    // The scanner screen the surface belongs to; the camera needs nothing from it.
    @Suppress("UNUSED_PARAMETER") fragment: Fragment,
    private val camera: PreviewCamera
) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera.start(holder)
        } catch (e: Exception) {
            // Opening a camera that is missing, in use or not permitted throws, as does a failing preview.
            Timber.e(e, "Camera preview failed")
            camera.stop()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera.release()
    }
}
