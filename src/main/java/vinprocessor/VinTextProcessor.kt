package vinprocessor

import vinscanner.VinScannerViewModel

/** Passes the text recognized in the camera preview to the VIN scanner's view model. */
class VinTextProcessor(private val viewModel: VinScannerViewModel) {

    fun receiveText(text: String) {
        viewModel.onTextRecognized(text)
    }
}
