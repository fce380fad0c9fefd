package vehiclesearch

import errordialog.ErrorDialog
import errorhandling.ErrorHandlingViewModel

/** The view model of the fragment-hosted vehicle search screen. */
interface VehicleSearchViewModel : ErrorDialog, ErrorHandlingViewModel {
    fun onSearch()

    fun onRetry()

    /** A result was picked: the search is done. */
    fun onVehicleSelected()

    /** The camera may be used for a scan. */
    fun onCameraPermissionGranted()

    /** The camera was refused: the screen is left, as the scanner does. */
    fun onCameraPermissionDenied()
}
