/*
 * Requests a logbook export for the stored request. The default locale name and the current
 * time-zone offset are added to the request.
 */
package logbook.export

import com.melbevan.weldevex.lib.model.logbook.LogbookExportRequest
import app.database.ExportRepository
import app.locale.LocaleUtils
import app.notify.NotificationHelper

class LogbookExportContinuation(
    private val dependencies: ExportRepository,
    private val exportLogbookRequest: LogbookExportRequest
) {
    /**
     * Reads the locale and the offset at each call, so repeated runs pick up changed device
     * settings, and returns the API's result untyped, as Any.
     */
    suspend fun run(): Any {
        val locale = LocaleUtils.getDefaultLocaleName()
        val timezoneOffset = NotificationHelper.currentTimeZoneOffset(
            dependencies.notificationHelper
        )

        return dependencies.logbookApi.exportLogbook(
            locale = locale, timezone = timezoneOffset, exportLogbookRequest = exportLogbookRequest
        )
    }
}
