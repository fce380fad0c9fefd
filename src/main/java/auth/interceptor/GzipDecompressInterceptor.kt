/*
 * Wraps the body of each response labelled "application/zip" in a GzipResponseBody whose source
 * decompresses the original stream. Every other response is returned unchanged.
 */
package auth.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okio.GzipSource
import okio.buffer

class GzipDecompressInterceptor(
    private val gzipResponseBody: GzipResponseBody
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        val contentType = response.headers["Content-Type"]
        // This is an exact string match, so a header value with parameters, such as
        // "application/zip; charset=...", is not decompressed.
        if (contentType == "application/zip") {
            response.body?.let { responseBody ->
                // Each response gets its own body, so one response never reads or closes another's.
                val gzipResponseBody = GzipResponseBody()
                gzipResponseBody.responseBody = responseBody
                gzipResponseBody.source = GzipSource(responseBody.source()).buffer()
                val strippedResponse : Response = response.newBuilder().body(gzipResponseBody).build()
                response = strippedResponse
            }
        }
        return response
    }

}
