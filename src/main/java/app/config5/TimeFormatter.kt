package app.config5

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Clock time at which an offset from now ends, as "HH:mm" in the device locale.
 */
object TimeFormatter {

    /** Null when there is no offset or it cannot be formatted. */
    fun formatTimeOffset(minutes: Double?): String? {
        if (minutes == null) return null
        return runCatching {
            LocalDateTime.now()
                .plusSeconds((minutes * 60).toLong())
                .format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
        }.getOrNull()
    }
}
