/*
 * Wraps the service's owner energy fetch for one account, vehicle and date range in a callable
 * object.
 */
package app.logbook2

class FetchFileLambda(private val logbookPdfExporter: LogbookPdfExporter, private val accountId: String, private val vehicleId: String, private val fromDateSelected: String, private val toDateSelected: String) {
    suspend operator fun invoke() = logbookPdfExporter.service.fetchOwnerEnergy(accountId, vehicleId, fromDateSelected, toDateSelected)
}
