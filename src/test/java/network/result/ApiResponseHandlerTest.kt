package network.result

import auth.interceptor.GzipDecompressInterceptor
import auth.interceptor.GzipResponseBody
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import network.OfflineException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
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

    @Test
    fun aZipResponseIsReadWhole() {
        val client = zipClient { "report contents" }

        val body = client.newCall(Request.Builder().url("http://localhost/report").build()).execute().body!!

        assertEquals("report contents", String(body.bytes()))
    }

    /** Two zip responses, the first read after the second has come: each reads its own contents. */
    @Test
    fun twoZipResponsesEachReadTheirOwn() {
        val client = zipClient { it.url.encodedPath }

        val first = client.newCall(Request.Builder().url("http://localhost/first").build()).execute().body!!
        val second = client.newCall(Request.Builder().url("http://localhost/second").build()).execute().body!!

        assertEquals("/first", String(first.bytes()))
        assertEquals("/second", String(second.bytes()))
    }

    /** A client whose server answers each request with [contents] of it, gzipped, as a zip reply, read through the gzip interceptor. */
    private fun zipClient(contents: (Request) -> String) = OkHttpClient.Builder()
        .addInterceptor(GzipDecompressInterceptor(GzipResponseBody()))
        .addInterceptor { chain ->
            val zipped = Buffer().also { GzipSink(it).buffer().use { sink -> sink.writeUtf8(contents(chain.request())) } }.readByteString()
            okhttp3.Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .header("Content-Type", "application/zip")
                .body(zipped.toResponseBody("application/zip".toMediaType()))
                .build()
        }
        .build()
}
