/*
 * Converts a TripsResponse into display-ready LogbookTrip items plus the token for the following
 * page. Each trip's fields are copied, its start and end points become steps, its duration text is
 * built and its classification string becomes a TripCategory, using helpers reached through the
 * use case's uiMapper. The page metadata is wrapped in a LogbookPage, from which only the trip
 * list and the next page are returned.
 */
package logbook2

import comparators.IssueSortComparator
import com.melbevan.weldevex.lib.model.logbook.LogbookPage
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.logbook.TripsResponse

internal class TripsResponseMapper(
    private val logbookTripMapper: GetTripsUseCase
) : (TripsResponse) -> Pair<List<LogbookTrip>, String?> {

    override fun invoke(response: TripsResponse): Pair<List<LogbookTrip>, String?> {
        // Null entries are dropped and the rest sorted with IssueSortComparator(1) before mapping, so
        // the output order follows that comparator, not the response.
        val trips: List<LogbookTrip> = response.trips.filterNotNull().sortedWith(IssueSortComparator(1)).map { trip ->
            with(logbookTripMapper.uiMapper) {
                // The distance unit is read once per trip and shared by both steps and the trip
                // itself, so all three agree.
                val unit = userSettingUseCase.getDistanceUnit()
                // Classification matches exact, case-sensitive strings: "business" or a null value
                // falls through to TripCategory.NONE. A missing vehicle leaves vehicleDetails
                // null, while missing vehicle fields become empty strings.
                LogbookTrip(
                    id = trip.id,
                    driverId = trip.driverId,
                    vehicleDetails = trip.vehicle?.let {
                        LogbookTrip.VehicleDetails(
                            name = it.name.orEmpty(),
                            model = it.model.orEmpty(),
                            vin = it.vin.orEmpty(),
                            year = it.year.orEmpty()
                        )
                    },
                    reasonForVisit = trip.reasonForVisit,
                    companyName = trip.companyName,
                    contactName = trip.contactName,
                    notes = trip.notes,
                    start = toStep(
                        distanceUnit = unit,
                        point = trip.startPoint
                    ),
                    end = toStep(
                        distanceUnit = unit,
                        point = trip.endPoint
                    ),
                    classification = when (trip.classification) {
                        "Commute" -> TripCategory.COMMUTE
                        "Business" -> TripCategory.BUSINESS
                        "Personal" -> TripCategory.PERSONAL
                        else -> TripCategory.NONE
                    },
                    daysTillExpired = trip.daysTillExpired,
                    duration = timeDateFormatter.joinText(
                        startDate = trip.startPoint.time,
                        endDate = trip.endPoint.time
                    ),
                    distanceUnit = unit
                )
            }
        }
        val page = LogbookPage(
            LogbookPage.PageInfo(
                currentPage = response.page,
                nextPage = response.nextPage,
                previousPage = response.previousPage,
                pageCount = response.pageCount,
                pageSize = response.pageSize
            ),
            trips
        )
        // A null nextPage becomes an empty string, so the returned token is never null despite the
        // nullable type.
        return page.logbookTrips to page.pageInfo.nextPage.orEmpty()
    }
}
