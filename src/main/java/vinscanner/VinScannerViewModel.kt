package vinscanner

/**
 * The VIN scanner screen's view model as the scanner fragment holds it; the fragment reaches the
 * scan state through the implementation.
 */
interface VinScannerViewModel {

    /** Takes the text recognized in the camera preview; called off the main thread. */
    fun onTextRecognized(text: String)
}
