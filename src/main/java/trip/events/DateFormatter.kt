/*
 * Formats an epoch-millisecond timestamp as a medium-length date, following the device's locale
 * settings.
 */
package trip.events

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

class DateFormatter(private val context: Context) {

    fun formatDate(timeMillis: Long): String {
        val format = DateFormat.getMediumDateFormat(context)
        return format.format(Date(timeMillis))
    }

}
