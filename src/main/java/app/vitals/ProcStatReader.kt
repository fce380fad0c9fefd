/*
 * Samples the process's CPU time by reading /proc/self/stat as one line and taking its fourteenth
 * space-separated field as a Double.
 */
package app.vitals

import app.util.canReadSafe
import app.util.existsSafe
import app.util.readTextSafe
import java.io.File

/**
 * Reads the cpu ticks from the /proc/self/stat file.
 */
internal class ProcStatReader() : VitalsReader {

    /** @suppress */
    private val statFile: File = DEFAULT_STAT_FILE

    override fun readVitalData(): Double? {
        if (!statFile.existsSafe() || !statFile.canReadSafe()) return null

        val line = statFile.readTextSafe() ?: return null
        val split = line.split(' ')

        // Index 13 needs at least 14 fields; a missing file, a short line or a non-numeric field
        // yields null.
        return if (split.size > CPU_UTIME_INDEX) split[CPU_UTIME_INDEX].toDoubleOrNull() else null
    }

    internal companion object {
        val DEFAULT_STAT_FILE: File = File("/proc/self/stat")

        const val CPU_UTIME_INDEX = 13
    }
}
