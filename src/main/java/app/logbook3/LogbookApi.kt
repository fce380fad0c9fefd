package app.logbook3

import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse
import retrofit2.Response
import retrofit2.http.GET

interface LogbookApi {

    /**
     * Retrofit resolves this relative path against the configured base URL.
     */
    @GET("v2/logbook/enabled")
    suspend fun isLogbookEnabled(): Response<LogbookStatusResponse>
}
