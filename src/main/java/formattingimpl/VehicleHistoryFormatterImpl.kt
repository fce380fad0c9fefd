package formattingimpl

import android.text.format.DateUtils
import javax.inject.Inject

/** Formats the texts of the vehicle history list. */
class VehicleHistoryFormatterImpl @Inject constructor() {

    /** The time passed, given in milliseconds, as hours, minutes and seconds. */
    fun formatElapsed(elapsedMillis: Long): String =
        DateUtils.formatElapsedTime(elapsedMillis / 1000)
}
