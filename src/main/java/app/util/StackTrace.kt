package app.util

import java.io.PrintWriter
import java.io.StringWriter

/**
 * The throwable's stack trace as printStackTrace writes it.
 */
fun stackTraceString(throwable: Throwable): String {
    val writer = StringWriter()
    throwable.printStackTrace(PrintWriter(writer))
    return writer.toString()
}
