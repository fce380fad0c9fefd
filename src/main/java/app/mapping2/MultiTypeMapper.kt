/*
 * Converts an image-load input into another model, with the conversion chosen by the kind fixed at
 * construction: 0 wraps bytes in a ByteBuffer, 1 turns a local URI into a File, 2 renders an
 * HttpUrl as text, 3 and 4 yield android.resource URIs carrying a numeric id, and any other kind
 * parses a String. A data type that does not match the kind throws ClassCastException, and null
 * means the input does not apply.
 */
package app.mapping2

import android.content.res.Resources
import android.net.Uri
import app.fleet.compose.SpacerComposables
import coil.util.e
import imageload.RequestContext
import java.io.File
import java.nio.ByteBuffer
import kotlin.text.H
import okhttp3.HttpUrl

internal class MultiTypeMapper(private val kind: Int) {

    fun map(
        data: Any,
        requestContext: RequestContext
    ): Any? {
        return when (kind) {
            // wrap shares the array without copying it, so later writes to the array show through
            // the buffer.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                when {
                    uri.e() -> null
                    // Only schemeless or file URIs qualify: a schemeless one becomes a File of its
                    // whole string, and a file one becomes a File of its path.
                    uri.scheme == null || uri.scheme == "file" ->
                        if ((uri.path ?: "").H('/')
                            && uri.pathSegments.firstOrNull() != null
                        ) {
                            if (uri.scheme == "file") {
                                uri.path?.let { File(it) }
                            } else {
                                File(uri.toString())
                            }
                        } else {
                            null
                        }
                    else -> null
                }
            }
            2 -> (data as HttpUrl).toString()
            3 -> {
                val context = requestContext.context
                val resId = (data as Number).toInt()
                try {
                    // A missing entry name, whether returned as null or thrown as
                    // NotFoundException, gives null, so no URI is built for an unknown id.
                    context.resources.getResourceEntryName(resId) ?: return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = requestContext.context.packageManager
                            .getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        if (identifier == 0) {
                            val message = SpacerComposables.concat("Invalid android.resource URI: ", uri)
                            throw IllegalStateException(message.toString())
                        }
                        return Uri.parse("android.resource://$packageName/$identifier")
                    }
                }
                null
            }
            else -> Uri.parse(data as String)
        }
    }
}
