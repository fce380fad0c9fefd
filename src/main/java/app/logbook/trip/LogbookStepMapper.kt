package app.logbook.trip

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.Point
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import app.datetime.VehicleDateFormatter
import settings.mapping.UserSettingUseCase
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Converts a [Point] to a [LogbookTrip.Step]
 */
internal class LogbookStepMapper(
    val timeDateFormatter: VehicleDateFormatter,
    val userSettingUseCase: UserSettingUseCase
) {
    /**
     * A missing odometer becomes 0.0 in either unit, and a missing position gives null
     * coordinates.
     */
    fun toStep(distanceUnit: DistanceUnit, point: Point): LogbookTrip.Step = LogbookTrip.Step(
        date = timeDateFormatter.lowerText(point.time),
        time = timeDateFormatter.trimText(point.time),
        address = point.address.orEmpty(),
        // The odometer is in km; for any other unit it is converted to miles and rounded to one decimal
        odometer = point.odometer?.toDouble()?.let { value ->
            if (distanceUnit != DistanceUnit.KM) {
                // This goes through the Double's string form, so the printed value is rounded. For
                // example, 100 km becomes 62.137… and then 62.1.
                BigDecimal((value / 1.609344).toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
            } else {
                // Kilometre values are not rounded.
                value
            }
        } ?: 0.0,
        coordinates = LogbookTrip.Step.Coordinates(
            latitude = point.position?.latitude,
            longitude = point.position?.longitude
        )
    )
}
