package camerapreview

import textdetection.TextDetector
import timber.log.Timber

/**
 * Hands the camera's preview frames to [detector] on a thread of its own. Only the newest frame
 * waits while the detector is busy; an older waiting one goes back to the camera unread.
 */
class FrameRunner(private val camera: PreviewCamera, private val detector: TextDetector) : Runnable {

    private val lock = Object()
    private var active = false
    private var pendingFrame: ByteArray? = null
    private var thread: Thread? = null

    /** Takes the camera's newest preview frame. */
    fun setNextFrame(data: ByteArray) {
        synchronized(lock) {
            pendingFrame?.let { camera.returnBuffer(it) }
            pendingFrame = data
            lock.notifyAll()
        }
    }

    /** Starts handing frames to the detector. */
    fun start() {
        synchronized(lock) {
            active = true
        }
        thread = Thread(this).also { it.start() }
    }

    /** Stops handing frames on and waits for the frame in hand to finish. */
    fun stop() {
        synchronized(lock) {
            active = false
            pendingFrame = null
            lock.notifyAll()
        }
        try {
            thread?.join()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        thread = null
    }

    /** Releases the detector. */
    fun release() {
        detector.release()
    }

    override fun run() {
        while (true) {
            val frame: ByteArray
            synchronized(lock) {
                while (active && pendingFrame == null) {
                    try {
                        lock.wait()
                    } catch (e: InterruptedException) {
                        return
                    }
                }
                if (!active) return
                frame = pendingFrame!!
                pendingFrame = null
            }
            try {
                detector.receiveFrame(frame, camera.frameWidth, camera.frameHeight, camera.frameRotation)
            } catch (e: Exception) {
                Timber.e(e, "Text recognition failed")
            } finally {
                camera.returnBuffer(frame)
            }
        }
    }
}
