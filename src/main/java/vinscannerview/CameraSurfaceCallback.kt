package vinscannerview

import android.content.pm.PackageManager
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import camerapreview.PreviewCamera
import permissions.AppPermission
import timber.log.Timber

/**
 * Ties [camera] to the preview surface: the camera starts on the surface once it exists, while the
 * camera permission is held, and is stopped and released when the surface goes.
 */
class CameraSurfaceCallback(
    private val fragment: Fragment,
    private val camera: PreviewCamera
) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        val permission = ContextCompat.checkSelfPermission(fragment.requireContext(), AppPermission.CAMERA.permission)
        if (permission != PackageManager.PERMISSION_GRANTED) return
        try {
            camera.start(holder)
        } catch (e: Exception) {
            // Opening a camera that is missing or in use throws as well as a failing preview.
            Timber.e(e, "Camera preview failed")
            camera.stop()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera.release()
    }
}
