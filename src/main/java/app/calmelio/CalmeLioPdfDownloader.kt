/*
 * Downloads the PDF report for a CalmeLioType, records that the download finished, and then either
 * reports the error or opens the file. In both cases the download icon is switched out of its
 * loading state.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.viewmodel.CalmeLioViewModel
import com.melbevan.weldevex.lib.model.ResultType

internal suspend fun CalmeLioViewModel.downloadCylaTiaPdf(
    type: CalmeLioType,
    showErrorSnackbar: () -> Unit,
    openPdf: (String?, String) -> Unit,
) {
    // The call suspends until the download ends. The Error branch passes result.state to tracking
    // and handleError. The Success branch passes result.data, which may be null, and the fixed
    // authority string to openPdf.
    val result = downloadPdfReport(type)
    when (result) {
        is ResultType.Error -> {
            trackReportDownloadFinished(type, result.state)
            updateDownloadIconToLoadingState(type, false)
            handleError(result.state, showErrorSnackbar)
        }
        is ResultType.Success -> {
            trackReportDownloadFinished(type)
            val authority = "com.melbevan.weldevex.provider"
            openPdf(result.data, authority)
            updateDownloadIconToLoadingState(type, false)
        }
    }
}
