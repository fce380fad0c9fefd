package vinscanner

/**
 * The VIN scanner screen's view model as the scanner fragment holds it; the fragment reaches the
 * scan state through the implementation.
 */
interface VinScannerViewModel
