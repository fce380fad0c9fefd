/*
 * Queries whether the logbook is enabled through Logger2's delegate.
 */
package app.logbook3

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse
import retrofit2.Response

suspend fun Logger2.fetchLogbookEnabled(): Response<LogbookStatusResponse> {
    // Throws ClassCastException unless delegate is a LogbookApi.
    return (delegate as LogbookApi).isLogbookEnabled()
}
