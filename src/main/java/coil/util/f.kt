package coil.util

import java.io.Closeable

/** Resource helpers of the app's disk cache. */
object f {

    /** Closes [closeable], rethrowing a runtime exception and ignoring any other failure. */
    @JvmStatic
    fun a(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
