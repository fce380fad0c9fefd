@file:Suppress("DEPRECATION")

package camerapreview

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import java.io.IOException
import kotlin.math.abs

/**
 * A device camera showing its preview on a surface; while it runs, its preview frames go to
 * [frameRunner].
 */
class PreviewCamera(private val context: Context) {

    /** The camera's facing: 0 for the back camera, 1 for the front one. */
    var facing = 0

    /** Whether the camera focuses continuously. */
    var autoFocusEnabled = false

    /** The preview frame rate asked of the camera. */
    var requestedFps = 30.0f

    var frameRunner: FrameRunner? = null

    private val cameraLock = Any()

    @Volatile
    private var camera: Camera? = null

    /** The width of the preview frames in pixels. */
    var frameWidth = 0
        private set

    /** The height of the preview frames in pixels. */
    var frameHeight = 0
        private set

    /** The clockwise rotation that turns a preview frame upright, in degrees. */
    var frameRotation = 0
        private set

    /** Opens the camera and shows its preview on [holder]; does nothing while it is open. */
    @Throws(IOException::class)
    fun start(holder: SurfaceHolder) {
        synchronized(cameraLock) {
            if (camera != null) return
            val cameraId = findCameraId() ?: throw IOException("No camera with facing $facing")
            val opened = Camera.open(cameraId)
            camera = opened

            val parameters = opened.parameters
            val previewSize = parameters.previewSize
            parameters.previewFormat = ImageFormat.NV21
            val targetFps = (requestedFps * 1000).toInt()
            parameters.supportedPreviewFpsRange
                ?.minByOrNull { abs(it[0] - targetFps) + abs(it[1] - targetFps) }
                ?.let { parameters.setPreviewFpsRange(it[0], it[1]) }
            if (autoFocusEnabled &&
                parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true
            ) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
            opened.parameters = parameters

            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val displayDegrees = when (displayRotation()) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frameRotation = (info.orientation + displayDegrees) % 360
                opened.setDisplayOrientation((360 - frameRotation) % 360)
            } else {
                frameRotation = (info.orientation - displayDegrees + 360) % 360
                opened.setDisplayOrientation(frameRotation)
            }
            frameWidth = previewSize.width
            frameHeight = previewSize.height

            val bufferSize = frameWidth * frameHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8
            repeat(3) { opened.addCallbackBuffer(ByteArray(bufferSize)) }
            opened.setPreviewCallbackWithBuffer { data, _ ->
                val runner = frameRunner
                if (runner != null) runner.setNextFrame(data) else returnBuffer(data)
            }
            opened.setPreviewDisplay(holder)
            opened.startPreview()
            frameRunner?.start()
        }
    }

    /** Stops the preview and the frames, and closes the camera. */
    fun stop() {
        frameRunner?.stop()
        synchronized(cameraLock) {
            camera?.let {
                it.stopPreview()
                it.setPreviewCallbackWithBuffer(null)
                it.release()
            }
            camera = null
        }
    }

    /** Stops the camera and releases the detector its frames go to. */
    fun release() {
        stop()
        frameRunner?.release()
    }

    /** Hands a frame buffer back to the camera for a later frame. */
    fun returnBuffer(data: ByteArray) {
        camera?.addCallbackBuffer(data)
    }

    private fun findCameraId(): Int? {
        val info = Camera.CameraInfo()
        return (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        }
    }

    private fun displayRotation(): Int =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
}
