/*
 * Reports the process's resident memory by reading /proc/self/status line by line. It takes the
 * number from the first line that wholly matches the VmRSS pattern and scales it by 1000. An
 * unreadable file or an absent match returns null.
 */
package app.vitals

import app.util.canReadSafe
import app.util.existsSafe
import app.util.safeCall
import java.io.File
import kotlin.text.Charsets
import kotlin.text.Regex

/**
 * Reads the resident set size from the /proc/self/status file.
 */
internal class ProcStatusReader() : VitalsReader {

    private val statusFile: File = DEFAULT_STATUS_FILE

    override fun readVitalData(): Double? {
        if (!statusFile.existsSafe() || !statusFile.canReadSafe()) return null

        val charset = Charsets.UTF_8
        val lines = if (statusFile.existsSafe() && statusFile.canReadSafe()) {
            statusFile.safeCall(null) { it.readLines(charset) }
        } else {
            null
        }

        val rssKb = lines
            ?.mapNotNull {
                // matchEntire requires the whole line to fit, so "VmRSS:    5120 kB" yields group
                // 1 as 5120.
                VM_RSS_PATTERN.matchEntire(it)
                    ?.groupValues
                    ?.getOrNull(1)
            }
            ?.firstOrNull()
            ?.toDoubleOrNull()
            ?: return null

        // For example, 5120 kB becomes 5,120,000.
        return rssKb * 1000 // Bytes
    }

    internal companion object {
        val DEFAULT_STATUS_FILE: File = File("/proc/self/status")

        val VM_RSS_PATTERN: Regex = Regex("VmRSS:\\s+(\\d+) kB")
    }
}
