package app.util

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

/**
 * File checks and reads that give a fallback instead of throwing when the file system refuses
 * access.
 */
fun <T> File.safeCall(default: T, block: (File) -> T): T =
    try {
        block(this)
    } catch (e: SecurityException) {
        default
    } catch (e: IOException) {
        default
    }

fun File.existsSafe(): Boolean = safeCall(false) { it.exists() }

fun File.canReadSafe(): Boolean = safeCall(false) { it.canRead() }

fun File.readTextSafe(charset: Charset = Charsets.UTF_8): String? =
    if (existsSafe() && canReadSafe()) safeCall(null) { it.readText(charset) } else null
