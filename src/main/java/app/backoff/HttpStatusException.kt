/*
 * An IOException that also carries a numeric HTTP status code.
 */
package app.backoff

import java.io.IOException

class HttpStatusException(
    val statusCode: Int,
    message: String,
) : IOException(message)
