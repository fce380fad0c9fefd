/*
 * Turns Retrofit calls into ResultType values, so callers get a result instead of an Exception.
 * Exceptions thrown by the request become connectivity or generic errors. A successful response
 * becomes Success. An HTTP failure has its JSON error body parsed into an ApiErrorCode. Failures
 * while handling the response are caught and reported as errors too.
 */
package network.result

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.ResultType.Error
import com.melbevan.weldevex.lib.model.ResultType.Success
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState.AuthorizationError
import com.melbevan.weldevex.lib.model.errorstate.ErrorState.ConnectivityError
import com.melbevan.weldevex.lib.model.errorstate.ErrorState.GenericError
import com.melbevan.weldevex.lib.model.errorstate.ErrorState.NetworkError
import network.OfflineException
import org.json.JSONObject
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Reads the error body once and maps its errorCode field to an ApiErrorCode. The text is
 * upper-cased and its spaces become underscores, so "not found" becomes NOT_FOUND. An unknown
 * code, a missing field or a null body throws, and the calling function catches that.
 */
private fun Response<*>.parseErrorCode(code: Int? = null): ApiErrorCode {
    require(errorBody() != null) { "The body is null for this response, so we can't extract the error code." }
    val jObjError = JSONObject(errorBody()!!.string())
    val upperErrorCode : String = when(code) {
        // Only a 403 tolerates a missing errorCode, and it falls back to FORBIDDEN. A body that is
        // not JSON still throws earlier, when the JSONObject is built.
        403 -> try {
            jObjError.getString("errorCode")
        } catch (e: Exception) {
            ApiErrorCode.FORBIDDEN.toString()
        }
        else -> jObjError.getString("errorCode")
    }.uppercase()
    val errorCodeStr = upperErrorCode.replace(' ', '_')

    require(ApiErrorCode.entries.map { it.toString() }.contains(errorCodeStr)) {
        "Error code : $upperErrorCode doesn't have equivalent in ApiErrorCode enum class."
    }

    return ApiErrorCode.valueOf(errorCodeStr)
}

private fun Exception.toErrorResult(): Error = when (this) {
    is OfflineException -> Error(AuthorizationError(ApiErrorCode.FORBIDDEN))
    is ConnectException,
    is SocketTimeoutException,
    is UnknownHostException -> Error(ConnectivityError)
    else -> Error(GenericError(this)).also {
        Logger2.errorAll(this)
    }
}

private fun Response<*>.toHttpErrorResult(): Error = when (this.code()) {
    403 -> Error(AuthorizationError(this.parseErrorCode(code = 403)))
    else -> Error(NetworkError(this.parseErrorCode()))
}

suspend fun <T : Any> safeApiCall(
    makeRequest: suspend () -> Response<out T?>
): ResultType<T> {
    return try {
        makeRequest()
    } catch (e: Exception) {
        // This return leaves the function at once, so the response handling below runs only when
        // the request itself completed.
        return e.toErrorResult()
    }.let { response ->
        try {
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with no body is reported as a sync failure, not as
                // success.
                if (body != null) Success(body)
                else Error(GenericError(SyncFailure()))
            } else {
                response.toHttpErrorResult()
            }
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }
}

suspend fun safeApiCallUnit(
    makeRequest: suspend () -> Response<*>
): ResultType<Unit> {
    return try {
        makeRequest()
    } catch (e: Exception) {
        return e.toErrorResult()
    }.let { response ->
        try {
            if (response.isSuccessful) {
                Success(Unit)
            } else {
                response.toHttpErrorResult()
            }
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }
}
