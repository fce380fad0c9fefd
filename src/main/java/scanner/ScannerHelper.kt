package scanner

/**
 * VIN scan detector as the VIN scanner view model takes it; the view model reads the scanned text
 * itself and calls nothing on it.
 */
class ScannerHelper
