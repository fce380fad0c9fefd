package network.result

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import network.OfflineException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiResponseHandlerTest {
    private fun errorBody(json: String) = json.toResponseBody("application/json".toMediaType())

    @Test
    fun responsesAndFailuresMapToResults() = runBlocking {
        assertEquals(ResultType.Success("ok"), safeApiCall<String> { Response.success("ok") })
        assertEquals(ResultType.Error(ErrorState.ConnectivityError), safeApiCall<String> { throw ConnectException() })
        assertEquals(
            ResultType.Error(ErrorState.AuthorizationError(ApiErrorCode.FORBIDDEN)),
            safeApiCall<String> { throw OfflineException.INSTANCE }
        )
        val nullBody = safeApiCall<String> { Response.success(null) }
        assertTrue(((nullBody as ResultType.Error).state as ErrorState.GenericError).exception is SyncFailure)
    }

    @Test
    fun errorCodesAreReadFromTheBody() = runBlocking {
        assertEquals(
            ResultType.Error(ErrorState.NetworkError(ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND)),
            safeApiCall<String> { Response.error(404, errorBody("{\"errorCode\":\"vehicle identifier not found\"}")) }
        )
        assertEquals(
            ResultType.Error(ErrorState.AuthorizationError(ApiErrorCode.FORBIDDEN)),
            safeApiCallUnit { Response.error<Unit>(403, errorBody("{}")) }
        )
        val unknown = safeApiCallUnit { Response.error<Unit>(500, errorBody("{\"errorCode\":\"nope\"}")) }
        assertTrue(((unknown as ResultType.Error).state as ErrorState.GenericError).exception is IllegalArgumentException)
    }
}
