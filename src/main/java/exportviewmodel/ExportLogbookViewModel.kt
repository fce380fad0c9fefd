package exportviewmodel

import androidx.lifecycle.MutableLiveData
import com.melbevan.weldevex.lib.model.association.VehicleImage

/** The logbook export screen's view model, as its fragment and layout use it. */
interface ExportLogbookViewModel {
    val vehicleImage: MutableLiveData<VehicleImage>
    val vehicleTitle: MutableLiveData<String>
    val vin: MutableLiveData<String>
    val exportError: MutableLiveData<MissingExportInput>
    val dateRange: MutableLiveData<Pair<Long?, Long?>>
    val fileName: MutableLiveData<String>
    val canExport: MutableLiveData<Boolean>

    fun onExportClicked()

    fun onRetry()
}
