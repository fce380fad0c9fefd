/*
 * Turns timestamp strings into display text: clock times, weekday dates, hour-and-minute
 * durations, day counts and "last used" phrases. It follows the device's 24-hour setting, default
 * locale and zone. Each method builds its own formatter and reads only the context, so calls share
 * no state and may run in any order. Most methods catch parse failures, log some of them through
 * Logger2, and return a fixed fallback ("", 0 or -1) instead of throwing. The same object also
 * hands out the system connectivity manager.
 */
package app.datetime

import android.content.Context
import android.net.ConnectivityManager
import android.text.format.DateFormat
import app.resources.R
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo
import app.text3.TextProcessor as DateFormatter
import provider.InstanceProvider
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.time.toKotlinDuration

/**
 * The context supplies string resources, the 24-hour setting, the system date format and the
 * connectivity service; nothing else is stored.
 */
class VehicleDateFormatter(val context: Context) :
    DateFormatter, InstanceProvider<ConnectivityManager?> {
    /**
     * The form the view model factory builds, with a kind (1, 4 or 6) naming the role it is made
     * for; every role reads only the context.
     */
    constructor(context: Context, kind: Int) : this(context)

    /**
     * Instant.parse needs a full ISO-8601 instant. A malformed string is not caught here, so the
     * parse exception reaches the caller.
     */
    override fun trimText(dateString: String): String {
        val instant = Instant.parse(dateString)
        // With 13:05 UTC and a UTC+2 system zone, this yields "15:05" in 24-hour mode or "3:05 PM"
        // otherwise.
        val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"

        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())

        return formatter.format(instant.atZone(ZoneId.systemDefault()))
    }

    override fun lowerText(dateString: String): String {
        // Accepts whole seconds or up to six fraction digits, with the decimal point only when
        // digits follow, and then a literal trailing Z.
        val formatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true) // Handles up to 6 digits
            .appendLiteral('Z')
            .toFormatter(Locale.getDefault() ?: Locale.US)
        // The parsed wall time is pinned to UTC and shifted to the system zone, so near midnight
        // the weekday can differ from the one written in the string.
        val localDateTime = LocalDateTime.parse(dateString, formatter)
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
        val dayOfWeek = localDateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
        // Uses the user's short date format from system settings, so the result reads as the
        // weekday name, a comma, then that date.
        val dateFormat = DateFormat.getDateFormat(context)
        val formattedDate = dateFormat?.format(
            Date.from(
                localDateTime.atZone(ZoneId.systemDefault())
                    .toInstant()
            )
        )
        return "$dayOfWeek, $formattedDate"
    }

    override fun joinText(startDate: String, endDate: String): String {
        val appContext = context

        return try {
            // Both strings must carry an offset; any parse or format failure returns "".
            val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

            val startDateTime = OffsetDateTime.parse(startDate, formatter)
            val endDateTime = OffsetDateTime.parse(endDate, formatter)

            val duration = Duration.between(
                startDateTime,
                endDateTime
            )

            val hr = appContext.getString(R.string.hr)
            val min = appContext.getString(R.string.min)
            // Whole hours and leftover minutes are kept and seconds dropped, with labels taken
            // from resources. For example, 2 h 5 min 40 s gives "2 hr 5 min", and 45 min gives "45
            // min".
            val durationText = duration.toKotlinDuration()
                .toComponents { hours, minutes, _, _ ->
                    val displayHrs =
                        "$hours $hr "
                    val displayMins = "$minutes $min"
                    (if (hours > 0) displayHrs else "") + displayMins
                }

            return durationText
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * The input must be a local date-time without an offset. It is shown without zone conversion;
     * failures are logged and give "".
     */
    override fun escapeText(startDate: String): String {
        return try {
            // Define the desired output format
            val dateFormatter = if (DateFormat.is24HourFormat(context)) {
                DateTimeFormatter.ofPattern("E d MMM yyyy, HH:mm", Locale.getDefault())
            } else {
                DateTimeFormatter.ofPattern("E d MMM yyyy, h:mm a", Locale.getDefault())
            }

            // Parse the date string
            val dateTime = LocalDateTime.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            // Format the date in the desired format
            dateTime.format(dateFormatter)
        } catch (e: Exception) {
            Logger2.errorAll(e.toString())
            ""
        }
    }

    /**
     * Reads both strings with exactly six fraction digits as UTC, so daylight-saving shifts cannot
     * change the count. toDays truncates, so 1 day 23 h gives 1, and an end before the start gives
     * a negative count. Any failure is logged and yields 0.
     */
    override fun indexOfText(startDate: String, endDate: String): Int {
        try {
            val dateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())

            // Calculate the difference in days between two date strings
            val date1: Instant? = LocalDateTime.from(
                dateTimeFormatter.parse(startDate, ParsePosition(0))
            ).toInstant(ZoneOffset.UTC)
            val date2: Instant? = LocalDateTime.from(
                dateTimeFormatter.parse(endDate, ParsePosition(0))
            ).toInstant(ZoneOffset.UTC)

            if (date1 != null && date2 != null) {
                val days = Duration.between(date1, date2).toDays()
                return days.toInt()
            }
        } catch (e: Exception) {
            Logger2.errorAll(e.toString())
        }
        return 0
    }

    /**
     * Unlike indexOfText, both times are read in the system zone and partial days are rounded up.
     */
    override fun compareText(startDate: String, endDate: String): Int {
        try {
            val dateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())

            // Calculate the difference in days between two date strings
            val date1: Instant? = try {
                LocalDateTime.from(dateTimeFormatter.parse(startDate, ParsePosition(0)))
                    .atZone(ZoneId.systemDefault()).toInstant()
            } catch (ex: Exception) {
                null
            }

            val date2: Instant? = try {
                LocalDateTime.from(dateTimeFormatter.parse(endDate, ParsePosition(0)))
                    .atZone(ZoneId.systemDefault()).toInstant()
            } catch (ex: Exception) {
                null
            }

            if (date1 != null && date2 != null) {
                val differenceNanos = Duration.between(date1, date2).toNanos()
                val differenceDays: Double =
                    differenceNanos.toDouble() / TimeUnit.DAYS.toNanos(1)

                // A partial day rounds up: 36 h gives 1.5 and then 2, while -36 h gives -1.5 and
                // ceil gives -1. Exact multiples skip ceil, so 48 h gives 2.
                if (differenceNanos % TimeUnit.DAYS.toNanos(1) != 0L)
                    return ceil(differenceDays).toInt()

                return differenceDays.toInt()
            }
        } catch (e: Exception) {
            Logger2.errorAll(e.toString())
        }
        return -1
    }

    /**
     * Each item is copied with dateTo replaced by ", " plus a relative phrase. An unparsable date
     * leaves just ", ".
     */
    override fun mapTexts(braleNiaInfo: List<BraleNiaInfo>): List<BraleNiaInfo> {
        return braleNiaInfo.map { temp ->
            val lastUsedDisplay = temp.dateTo
            val lastUsedMessage = try {
                // Expects exactly three fraction digits and a literal Z. Setting the zone to UTC
                // makes that Z count as UTC. A new formatter is built per item.
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                val date1: Date? = simpleDateFormat.parse(lastUsedDisplay)

                if (date1 != null) {
                    // Elapsed milliseconds are the current time minus the parsed time.
                    val diff = Calendar.getInstance().time.time - date1.time
                    val lastUseOrDate = formatLastUsed(diff)
                    lastUseOrDate

                } else {
                    ""
                }
            } catch (e: Exception) {
                Logger2.errorAll(e.toString())
                ""
            }

            temp.copy(
                dateTo = ", $lastUsedMessage"
            )
        }
    }

    /**
     * Picks the largest non-zero unit, counting a year as 365 days, a month as 30 and a week as 7,
     * each truncated. For example, 400 days gives the single-year phrase, 45 days gives "a month
     * ago", 20 days gives 2 weeks, and 90 min gives an hour. Under a minute, 0 goes to the plural
     * minutes string.
     */
    fun formatLastUsed(differenceMilliSeconds: Long): String {
        // Calculate different time intervals
        val differenceYears = TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds) / 365
        val differenceMonth = TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds) / 30
        val differenceWeeks = TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds) / 7
        val differenceDays = TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds).toInt()
        val differenceHours = TimeUnit.MILLISECONDS.toHours(differenceMilliSeconds).toInt()
        val differenceMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceMilliSeconds).toInt()

        // Generate formatted output based on the difference
        return when {
            // Branch order matters: each later unit is only reached when every larger unit
            // truncates to 0.
            differenceYears.toInt() > 0 -> {
                val years = (TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds) / 365).toInt()
                if (differenceYears.toInt() == 1) {
                    context.getString(R.string.last_used_a_year_ago)
                } else {
                    context.getString(
                        R.string.last_used_d_years_ago, years
                    )
                }
            }

            differenceMonth.toInt() > 0 -> {
                val months = (TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds) / 30).toInt()
                if (differenceMonth.toInt() == 1) {
                    context.getString(R.string.last_used_a_month_ago)
                } else {
                    context.getString(
                        R.string.last_used_d_months_ago, months
                    )
                }
            }

            differenceWeeks.toInt() > 0 -> {
                val weeks = (TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds) / 7).toInt()
                if (differenceWeeks.toInt() == 1) {
                    context.getString(R.string.last_used_a_week_ago)
                } else {
                    context.getString(
                        R.string.last_used_d_weeks_ago, weeks
                    )
                }
            }

            differenceDays > 0 -> {
                val days = TimeUnit.MILLISECONDS.toDays(differenceMilliSeconds).toInt()
                if (differenceDays == 1) {
                    context.getString(R.string.last_used_a_day_ago)
                } else {
                    context.getString(
                        R.string.last_used_d_day_ago, days
                    )
                }
            }

            differenceHours > 0 -> {
                val hours = TimeUnit.MILLISECONDS.toHours(differenceMilliSeconds).toInt()
                if (differenceHours == 1) {
                    context.getString(R.string.last_used_an_hour_ago)
                } else {
                    context.getString(
                        R.string.last_used_d_hours_ago, hours
                    )
                }
            }

            else -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceMilliSeconds).toInt()
                if (differenceMinutes == 1) {
                    context.getString(R.string.last_used_a_minute_ago)
                } else {
                    context.getString(
                        R.string.last_used_d_minutes_ago, minutes
                    )
                }
            }
        }
    }

    /**
     * Looks up the system connectivity service on each call and casts it to the nullable type.
     */
    override fun get(): ConnectivityManager? {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
}
