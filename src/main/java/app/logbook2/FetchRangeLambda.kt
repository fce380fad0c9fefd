/*
 * Wraps the service's fleet energy fetch for one account and vehicle.
 */
package app.logbook2

class FetchRangeLambda(private val logbookPdfExporter: LogbookPdfExporter, private val accountId: String, private val vehicleId: String) {
    suspend operator fun invoke() = logbookPdfExporter.service.fetchFleetEnergy(accountId, vehicleId)
}
