package app.listeners

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel

/**
 * Reads the text of each camera frame and hands it to [VinTextBlockHandler]; the recognised text
 * is kept in vinState. A frame is closed once its recognition ends, so the next one can arrive.
 */
internal class VinImageAnalyzer(
    private val viewModel: VinScannerViewModel,
    private val vinState: MutableState<String?>
) : ImageAnalysis.Analyzer {

    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        recognizer.process(image)
            .addOnSuccessListener { result ->
                vinState.value = result.text
                VinTextBlockHandler(viewModel).invoke(result)
            }
            .addOnCompleteListener { imageProxy.close() }
    }
}
