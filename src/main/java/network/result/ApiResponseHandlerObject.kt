package network.result

import com.melbevan.weldevex.lib.model.ResultType
import retrofit2.Response
import network.result.safeApiCall as safeApiCallOf
import network.result.safeApiCallUnit as safeApiCallUnitOf

/**
 * Callers that name the handler reach the top-level safeApiCall functions through this object.
 */
object ApiResponseHandler {
    suspend fun <T : Any> safeApiCall(makeRequest: suspend () -> Response<out T?>): ResultType<T> =
        safeApiCallOf(makeRequest)

    suspend fun safeApiCallUnit(makeRequest: suspend () -> Response<*>): ResultType<Unit> =
        safeApiCallUnitOf(makeRequest)
}
