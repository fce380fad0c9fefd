/*
 * Exposes the API's charger and energy fetches through small wrapper classes and exports a
 * charging logbook report as a PDF. exportPdf picks the owner or fleet report call and streams a
 * successful response into a file in a cache subdirectory. It returns that file's cache-relative
 * path or an error.
 */
package app.logbook2

import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.datetime.VehicleDateFormatter
import cylatia.CylaTiaApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import app.locale.LocaleUtils
import network.result.safeApiCall
import okhttp3.ResponseBody
import provider.ResourceProvider
import app.resources.StringResources
import app.telemetry.bridge.Logger2

class LogbookPdfExporter(val service: CylaTiaApi,
                         private val localeProvider: LocaleUtils,
                         private val fileSaver: VehicleDateFormatter,
                         private val resourceProvider: ResourceProvider) {
    /**
     * Each fetch builds a one-shot wrapper around this exporter's service and invokes it at once,
     * so no state is kept between calls.
     */
    suspend fun fetchDefault() = FetchDefaultLambda(this)()
    suspend fun fetchStatus() = FetchStatusLambda(this)()
    suspend fun fetchRange(accountId: String, vehicleId: String) = FetchRangeLambda(this, accountId, vehicleId)()
    suspend fun fetchFile(accountId: String, vehicleId: String, fromDate: String, toDate: String) = FetchFileLambda(this, accountId, vehicleId, fromDate, toDate)()

    /**
     * monthAndYear only names the file: the month's full display name and the year string follow
     * the resource string.
     */
    suspend fun exportPdf(chargingType: CalmeLioType,
                          vehicleId: String,
                          accountId: String,
                          fromDate: String,
                          toDate: String,
                          monthAndYear: Pair<Month, String>) : ResultType<String> {

        val apiResponse = safeApiCall {
            // Only OWNER passes the date range; every other type requests the fleet report by
            // vehicle and account, leaving fromDate and toDate unused.
            if (chargingType == CalmeLioType.OWNER) {
                service.fetchOwnerReport(
                    vehicleId,
                    accountId,
                    fromDate,
                    toDate,
                )
            } else {
                service.fetchFleetReport(
                    vehicleId,
                    accountId
                )
            }
        }

        return when (apiResponse) {
            is ResultType.Success -> {
                var pdfFilePath: String? = null
                // A successful payload that is not an OkHttp ResponseBody throws
                // ClassCastException here rather than returning an Error.
                val responseBody = apiResponse.data as ResponseBody
                val inputStream: InputStream = responseBody.byteStream()
                val month: String = monthAndYear.first.getDisplayName(TextStyle.FULL,
                    Locale.getDefault())
                val year: String = monthAndYear.second

                // With an English default locale and Month.MARCH, this gives the chargers string,
                // a space, "March", a space and the year.
                val fileName = "${resourceProvider.getString(StringResources.home_chargers)} " +
                        "$month $year"
                val cacheDirectory: File = File(fileSaver.context.cacheDir, "ford_logbook_pdfs")

                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs() // don't forget to make directory
                }
                val pdfFile = File(cacheDirectory, "$fileName${".pdf"}")
                try {
                    if (!pdfFile.exists()) {
                        pdfFile.createNewFile()
                    }
                    // Both streams close once copying ends; copyTo returns the byte count, and
                    // FileOutputStream overwrites any earlier file of the same name.
                    val bytesCopied = inputStream.use { input ->
                        FileOutputStream(pdfFile).use { outputStream ->
                            input.copyTo(outputStream)
                        }
                    }
                    // An empty download yields no file path
                    if (bytesCopied > 0L) {
                        // The path is relative to the cache directory, so callers must resolve it
                        // against cacheDir.
                        pdfFilePath = "ford_logbook_pdfs/${pdfFile.name}"
                    }
                } catch (ex: IOException) {
                    // After an IOException pdfFilePath stays null, so the generic IOException
                    // error below is returned.
                    inputStream.close()
                    Logger2.closeAll()
                }

                if (pdfFilePath != null) {
                    return ResultType.Success(pdfFilePath)
                }
                return ResultType.Error(ErrorState.GenericError(IOException()))
            }

            else -> apiResponse as ResultType.Error
        }
    }
}
