/*
 * Bundles date formatters and a resource provider with text comparison delegated to the given
 * TextProcessor, and compares a message timestamp string with the start of today.
 */
package app.evtalia

import app.text3.TextProcessor
import app.res.ResourceProvider
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Text processing is delegated to textProcessor.
 */
class DateFormatterWrapper(
    textProcessor: TextProcessor,
    val dateFormatter: SimpleDateFormat,
    val sameYearFormatter: SimpleDateFormat,
    val sourceFormatter: SimpleDateFormat,
    val resourceProvider: ResourceProvider
) : TextProcessor by textProcessor {
    /**
     * Builds local midnight of today in the microsecond pattern below and hands both strings to
     * the delegated compareText, so the input must use that same pattern to line up.
     */
    fun compareWithToday(messageDateTime: String): Int {
        val timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
        val today = LocalDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0).format(timeFormatter)
        return compareText(messageDateTime, today)
    }
}
