package terms

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.network.response.TermsConditionsResponse
import kotlin.coroutines.Continuation
import retrofit2.Response
import terms.network.loadToken

/**
 * The request for the terms and conditions in [locale], through the terms data source, in the form
 * safeApiCall takes; the continuation slot is unused.
 */
class FetchTermsRequest(
    private val dataSource: Logger2,
    private val locale: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<TermsConditionsResponse> {

    override suspend fun invoke(): Response<TermsConditionsResponse> = loadToken(dataSource, locale)
}
