/*
 * Wraps the service's owner charger fetch in a callable object.
 */
package app.logbook2

class FetchDefaultLambda(private val logbookPdfExporter: LogbookPdfExporter) {
    suspend operator fun invoke() = logbookPdfExporter.service.fetchOwnerChargers()
}
