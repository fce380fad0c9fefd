package app.logbook3

import com.melbevan.weldevex.lib.model.logbook.LogbookExportRequest
import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LogbookApi {

    /**
     * Retrofit resolves this relative path against the configured base URL.
     */
    @GET("v2/logbook/enabled")
    suspend fun isLogbookEnabled(): Response<LogbookStatusResponse>

    /** Asks for the logbook of a period to be exported; the file is sent to the driver. */
    @POST("v2/logbook/export")
    suspend fun exportLogbook(
        @Query("locale") locale: String,
        @Query("timezoneOffset") timezone: String,
        @Body exportLogbookRequest: LogbookExportRequest
    ): Response<Unit>
}
