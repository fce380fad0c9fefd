package textdetection

import com.google.android.gms.internal.vision.i_2
import com.google.mlkit.vision.common.InputImage
import vinprocessor.VinTextProcessor

/** Runs text recognition on camera frames and hands the recognized text to [processor]. */
class TextDetector(private val recognizer: i_2) {

    /** Guards [processor], which the frame thread reads. */
    val processorLock = Any()

    var processor: VinTextProcessor? = null

    /** Recognizes the text of one NV21 preview frame; text is handed on only when some was found. */
    fun receiveFrame(frame: ByteArray, width: Int, height: Int, rotationDegrees: Int) {
        val image = InputImage.fromByteArray(frame, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
        val text = recognizer.recognize(image)
        if (text.isEmpty()) return
        synchronized(processorLock) {
            processor?.receiveText(text)
        }
    }

    /** Releases the recognizer engine. */
    fun release() {
        recognizer.close()
    }
}
