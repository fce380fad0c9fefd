package app.service

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import vehicle.api.VehicleApi

class ServiceStartLambdaTest {

    // Retrofit wants a body converter for the method; an error response's body is never read.
    private object NoBodyReader : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { null }
    }

    @Test
    fun fetchesTheAssignedVehicleAndHandsBackTheRawResponse() = runBlocking {
        var sent: Request? = null
        // The server answers 404: the caller gets the response as it is, to check itself.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request()
            okhttp3.Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(404)
                .message("Not Found")
                .body("{}".toResponseBody(null))
                .build()
        }.build()
        val api = Retrofit.Builder()
            .baseUrl("https://fleet.example/api/")
            .client(client)
            .addConverterFactory(NoBodyReader)
            .build()
            .create(VehicleApi::class.java)

        val response = ServiceStartLambda(ServiceHolder(api, 0)).invoke()

        assertEquals("GET", sent!!.method)
        assertEquals("https://fleet.example/api/driver/currentlyAssignedVehicle", sent!!.url.toString())
        assertEquals(404, response.code())
        assertFalse(response.isSuccessful)
        assertNull(response.body())
    }
}
