/*
 * Keeps the send and receive times, a handshake flag and the headers of an okhttp Response, and
 * stores them as newline-terminated lines: sent time, received time, 1 or 0 for the handshake, the
 * header count, then one "name: value" line per header. The reading constructor expects exactly
 * that order, so it and write must change together.
 */
package app.cache3

import buffer.ListItemData
import buffer.RemoteButtonsContent
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import okhttp3.Headers
import okhttp3.Response

class CachedResponse {
    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long
    val headers: Headers
    val hasHandshake: Boolean

    /**
     * Computed once on first access without locking; it is true exactly when there was no
     * handshake, and lazySecond gives the same result.
     */
    val lazyFirst: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) {
        if (hasHandshake) false else true
    }
    val lazySecond: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) {
        if (hasHandshake) false else true
    }

    constructor(response: Response) {
        this.sentRequestAtMillis = response.sentRequestAtMillis
        this.receivedResponseAtMillis = response.receivedResponseAtMillis
        this.hasHandshake = response.handshake != null
        this.headers = response.headers
    }
    constructor(source: ListItemData) {
        this.sentRequestAtMillis = source.readLine(Long.MAX_VALUE).toString().toLong()
        this.receivedResponseAtMillis = source.readLine(Long.MAX_VALUE).toString().toLong()
        // Any positive number counts as a handshake, though write only ever emits 1 or 0.
        this.hasHandshake = source.readLine(Long.MAX_VALUE).toString().toInt() > 0
        val responseHeadersLine = source.readLine(Long.MAX_VALUE)
        val varyHeadersBuilder = Headers.Builder()
        for (i in 0 until responseHeadersLine.toString().toInt()) {
            val line = source.readLine(Long.MAX_VALUE)
            // each header line is "name:value"
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            // Splitting at the first colon keeps any later colons in the value, and only the name
            // is trimmed here.
            varyHeadersBuilder.addUnsafeNonAscii(line.substring(0, index).trim(), line.substring(index + 1))
        }
        this.headers = varyHeadersBuilder.build()
    }
    fun write(sink: RemoteButtonsContent) {
        sink.writeDecimal(sentRequestAtMillis)
        sink.writeByte(10)
        sink.writeDecimal(receivedResponseAtMillis)
        sink.writeByte(10)
        sink.writeDecimal(if (hasHandshake) 1L else 0L)
        sink.writeByte(10)
        sink.writeDecimal(headers.size.toLong())
        sink.writeByte(10)
        for (i in 0 until headers.size) {
            sink.writeText(headers.name(i))
            sink.writeText(": ")
            sink.writeText(headers.value(i))
            sink.writeByte(10)
        }
    }
}
