/*
 * Acts as a ResponseBody that reads from the decompressing source when one is set and from the
 * wrapped body otherwise. responseBody must be assigned before any method is called.
 */
package auth.interceptor

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

class GzipResponseBody : ResponseBody() {

    var source: BufferedSource? = null
    lateinit var responseBody : ResponseBody
    override fun close() {
        source?.close()
        responseBody.close()
    }

    override fun contentLength(): Long {
       // The length is reported as -1 (unknown) while decompressing, because the wrapped body's
       // length counts compressed bytes.
       return if (source != null) -1L else responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
       return responseBody.contentType()
    }

    // Falls back to the wrapped body's buffer when no decompressing source is set
    override fun source(): BufferedSource {
        return source ?: responseBody.source().buffer
    }

}
