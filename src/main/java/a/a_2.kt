package a

import java.io.File

/** File checks of the telemetry writers. */
object a_2 {

    /** Whether [file] exists; false when the check itself is not allowed. */
    @JvmStatic
    fun P(file: File): Boolean =
        try {
            file.exists()
        } catch (e: SecurityException) {
            false
        }
}
