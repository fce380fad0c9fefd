package com.melbevan.weldevex.feature.association.vin.scanner.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import errormapping.ErrorStateReporter
import liveevents.LiveEvent
import vinscanner.VinScannerViewModel

class VinScannerViewModelImpl(
    val errorStates: ErrorStateReporter
) : ViewModel(), VinScannerViewModel {

    /**
     * These defaults hold until the scanner fragment copies its navigation arguments over them on
     * creation.
     */
    var showUploadProgressDialog = false
    var originScreen: OriginScreen? = null
    var devicePhotoUriList: List<Uri?> = emptyList()
    val navAction = LiveEvent()

    /** Recognized text ends the scan: it goes out on [navAction], which the fragment leaves on. */
    override fun onTextRecognized(text: String) {
        navAction.k(text)
    }
}
