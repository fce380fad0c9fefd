package app.logbook3

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse
import retrofit2.Response

/** The request that asks whether the logbook is enabled, in the form safeApiCall takes. */
class EnabledCheckLambda(private val owner: Logger2) : suspend () -> Response<LogbookStatusResponse?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<LogbookStatusResponse?> =
        owner.fetchLogbookEnabled() as Response<LogbookStatusResponse?>
}
