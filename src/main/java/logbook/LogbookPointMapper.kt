/*
 * Builds the user-added start and end points for a logbook trip edit request. It reads the
 * distance unit from settings and multiplies the odometer by 1.609344 whenever that unit is not
 * KM.
 */
package logbook

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.UpdateStartEndTripInfoRequest
import com.melbevan.weldevex.lib.model.logbook.UserAddedInfo
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import settings.mapping.UserSettingUseCase

class LogbookPointMapper(val userSettingUseCase: UserSettingUseCase) {

    /**
     * Returns null when step is null or when both include flags are false; otherwise each part
     * that is left out is null. Example: with a unit other than KM, an odometer of 100 becomes
     * 160.9344, while with KM it stays 100.
     */
    fun toUserAddedPoint(
        step: LogbookTrip.Step?,
        includeLocation: Boolean,
        includeOdometer: Boolean,
        userSettingUnit: DistanceUnit,
    ): UserAddedInfo.Point? = step?.let { point ->
        if (includeLocation || includeOdometer) {
            val position =
                if (includeLocation) UserAddedInfo.Position(
                    point.coordinates.latitude,
                    point.coordinates.longitude
                ) else null
            val address = if (includeLocation) point.address else null
            val odometer = if (includeOdometer) {
                if (userSettingUnit == DistanceUnit.KM) {
                    point.odometer
                } else {
                    // Convert miles to kilometres
                    point.odometer.times(1.609344)
                }
            } else null
            UserAddedInfo.Point(position, address, odometer)
        } else null
    }

    /**
     * The request that sends the edited trip's start and end, each with its location and
     * odometer in the user's distance unit.
     */
    fun mapEditRequestToUpdateRequest(editRequest: LogbookTrip): UpdateStartEndTripInfoRequest {
        // The unit is read once so both points use the same one. Both flags are true, so each
        // non-null step yields a position, an address and an odometer.
        val distanceUnit = userSettingUseCase.getDistanceUnit()
        return UpdateStartEndTripInfoRequest(
            tripId = editRequest.id,
            userAddedInformation = UserAddedInfo(
                startPoint = toUserAddedPoint(editRequest.start, true, true, distanceUnit),
                endPoint = toUserAddedPoint(editRequest.end, true, true, distanceUnit),
            ),
        )
    }
}
