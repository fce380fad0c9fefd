/*
 * Wraps the service's fleet charger fetch in a callable object.
 */
package app.logbook2

class FetchStatusLambda(private val logbookPdfExporter: LogbookPdfExporter) {
    suspend operator fun invoke() = logbookPdfExporter.service.fetchFleetChargers()
}
