package com.melbevan.weldevex.feature.logbook.export.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.association.VehicleImage
import dispatchers.DispatcherProvider
import errorstate.ErrorStateDelegate
import errorstate.ErrorStateDelegateImpl
import exportstate.DownloadStateDelegate
import exportstate.DownloadStateDelegateImpl
import exportstate.ExportResultDelegate
import exportstate.ExportResultDelegateImpl
import exportviewmodel.ExportLogbookViewModel
import exportviewmodel.MissingExportInput
import kotlinx.coroutines.launch
import messages.MessageDelegate
import messages.MessageDelegateImpl
import search.SearchDelegate
import search.SearchDelegateImpl
import tracking.Tracker
import tracking.TrackerImpl
import vehiclecontext.VehicleContext
import vehiclecontext.VehicleContextImpl
import java.util.Locale

/**
 * ViewModel for the Logbook export feature, providing data and event observability to the logbook export
 * view controller i.e. [com.melbevan.weldevex.feature.logbook.export.view.ExportLogbookFragment].
 *
 * The view model is responsible for providing the following attributes:
 *   1. The vehicle image for the vehicle image view.
 *   2. The vehicle title for the vehicle details sub-header.
 *   3. The VIN associated with the vehicle for the vehicle details sub-header.
 *   4. The error state raised when the export cannot be started.
 *   5. The export start date and end date.
 *   6. The file name to use for the exported file.
 *   7. Whether exporting is possible, which allows for visual indicators such as enabling the export button.
 *
 * It also starts the export when the user triggers it.
 */
class ExportLogbookViewModelImpl(
    ef: ExportResultDelegateImpl,
    loader: SearchDelegateImpl,
    stateHolder: ErrorStateDelegateImpl,
    options: MessageDelegateImpl,
    sharedState: DownloadStateDelegateImpl,
    dataSource: VehicleContextImpl,
    private val dispatchers: DispatcherProvider,
    tracker: TrackerImpl
) : ViewModel(), ExportLogbookViewModel,
    ExportResultDelegate by ef,
    SearchDelegate by loader,
    ErrorStateDelegate by stateHolder,
    MessageDelegate by options,
    DownloadStateDelegate by sharedState {

    private val dataSource: VehicleContext = dataSource
    private val tracker: Tracker = tracker

    override val vehicleImage = MutableLiveData<VehicleImage>()
    override val vehicleTitle = MutableLiveData<String>()
    override val vin = MutableLiveData<String>()
    override val exportError = MutableLiveData<MissingExportInput>()
    override val dateRange = MutableLiveData<Pair<Long?, Long?>>()
    override val fileName = MutableLiveData<String>()
    override val canExport = MutableLiveData<Boolean>()

    init {
        // With no vehicle in the state, the image, VIN and title stay unset.
        dataSource.state.vehicle?.run {
            // A missing image becomes EmptyVehicleImage, which the fragment uses to decide whether
            // to show the title.
            vehicleImage.value = image ?: EmptyVehicleImage
            // Qualified because inside run, vin resolves to the vehicle's vin.
            this@ExportLogbookViewModelImpl.vin.value = vin
            vehicleTitle.value = "$make $model"
        }
    }

    // Both triggers start the export.
    override fun onExportClicked() {
        exportLogbook()
    }

    override fun onRetry() {
        exportLogbook()
    }

    /**
     * Initiates the logbook export process.
     *
     * This function checks if a download is already in progress. If not, it proceeds to export the logbook
     * data based on the specified date range and file name. If the date range or file name is not provided,
     * an error is recorded instead.
     *
     * @see canExport for determining if it is possible to export
     */
    fun exportLogbook() {
        // A null download state counts as idle; while one is running, clicks and retries return
        // without starting a second export.
        if (getDownloadState().value == true) {
            return
        }

        // A missing date range and a missing file name both record the same MissingExportInput
        // error.
        fun recordMissingDateError() {
            exportError.value = MissingExportInput
        }

        // Only checks that the pair is set; a null start or end inside it still passes here, while
        // updateExportEnabled treats it as missing.
        val request = dateRange.value ?: run {
            recordMissingDateError()
            return
        }

        val fileNameFinal = fileName.value ?: run {
            recordMissingDateError()
            return
        }

        // Uses the device locale, so "Trips" becomes "trips"; the same name can lowercase
        // differently under other locales.
        val lowercaseFileName = fileNameFinal.lowercase(Locale.getDefault())

        // Runs on the IO dispatcher and is cancelled when the view model is cleared.
        viewModelScope.launch(dispatchers.io()) {
            exportLogbookRequest(
                this@ExportLogbookViewModelImpl,
                lowercaseFileName,
                request
            )
        }
    }

    /**
     * Updates the [canExport] status based on the presence of export date range and file name.
     *
     * @see exportLogbook for conditional logic in determining export possibility
     * @see dateRange for date range criteria
     * @see fileName for file name criteria
     */
    fun updateExportEnabled() {
        val startDateEmpty = dateRange.value?.first == null
        val endDateEmpty = dateRange.value?.second == null
        val fileNameEmpty = fileName.value.isNullOrBlank()
        // True only with both dates and a non-blank name; (start, null) or a name of "  " gives
        // false.
        canExport.value = (startDateEmpty || endDateEmpty || fileNameEmpty).not()
    }
}
