/*
 * Builds vehicle location card content. Empty location text falls back to coordinates, the
 * last-update timestamp is parsed as an ISO instant and shown as a localized medium date and time
 * in the injected zone, and privacy settings can override the movement status. createCardContent
 * calls resolveLocationText itself but not toMovementStatus, whose result it takes as a parameter.
 */
package app.location2

import app.locale.LocaleUtils
import app.resource.ResourceProvider
import app.resources.StringResources
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class VehicleLocationCardFactory(
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleUtils,
    private val zoneId: ZoneId
) {

    /**
     * Null text stays null even when coordinates exist, and only an empty string is replaced: ""
     * with latitude 52.1 and longitude 4.3 gives "52.1, 4.3". An empty string with no location is
     * returned as is.
     */
    fun resolveLocationText(locationText: String?, location: Location?): String? {
        return when {
            locationText == null -> null
            locationText.isEmpty() && location != null -> "${location.latitude}, ${location.longitude}"
            else -> locationText
        }
    }

    /**
     * Any setting other than ALL_DATA_ON replaces the given status with a fixed one, so the input
     * is only used when all data is on. The when must be exhaustive, so a new GdprType constant
     * needs a branch here.
     */
    fun toMovementStatus(gdprType: GdprType, movementStatus: MovementStatus?): MovementStatus? {
        return when (gdprType) {
            GdprType.UNAVAILABLE -> MovementStatus.UNKNOWN
            GdprType.ALL_DATA_OFF -> MovementStatus.ALL_DATA_OFF
            GdprType.GPS_OFF -> MovementStatus.GPS_OFF
            GdprType.ALL_DATA_ON -> movementStatus
        }
    }

    fun createCardContent(
        vehicleName: String,
        location: Location?,
        locationText: String?,
        driverName: String,
        lastUpdate: String?,
        movementStatus: MovementStatus?
    ): VehicleLocationCardContent {
        val resolvedLocationText = resolveLocationText(locationText, location)
        // A null lastUpdate shows the could-not-load-time string, but an unparseable one logs the
        // error and yields an empty string, so the two failures display differently.
        val lastUpdatedText = lastUpdate?.let {
            val locale = Locale.getDefault() // Use device default locale
            val dateFormatterLocalized = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
            val timeFormatterLocalized = DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM).withLocale(locale)

            try {
                // Text that is not an ISO-8601 instant throws here and reaches the catch below.
                val instance = Instant.parse(it)
                // The injected zone, not the device zone, decides which date and time are shown;
                // the locale only decides their format.
                val dateTime = ZonedDateTime.ofInstant(instance, zoneId)
                val datePart = dateTime.format(dateFormatterLocalized)
                val timePart = dateTime.format(timeFormatterLocalized)

                "$datePart, $timePart"
            } catch (e: Exception) {
                app.arrays.ArrayCache.cache.logError(e.toString())
                ""
            }
        } ?: resourceProvider.getString(StringResources.could_not_load_time)
        return VehicleLocationCardContent(
            vehicleModel = vehicleName,
            driver = driverName,
            address = resolvedLocationText,
            lastUpdateDateTime = lastUpdatedText,
            movementStatus = movementStatus
        )
    }
}
