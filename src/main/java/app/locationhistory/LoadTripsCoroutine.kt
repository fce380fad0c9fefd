/*
 * Fetches trips for the vehicle, segment and VIN in the view model's args and turns each into
 * display-ready LocationHistoryTripData. The result is stored in viewModel.tripsData, keyed by a
 * day's epoch millis, and also in the UI state through SetTripsReducer. A failure becomes an
 * overlay or a dialog only when nothing has been cached yet. Otherwise the failure clears the
 * selected day's cache entry and the visible trips. Every state change goes through a reducer
 * object passed to viewModel.setState.
 */
package app.locationhistory

import trip.events.WaypointHelper as LocationHistoryMapper
import app.model.LocationHistoryTripData
import app.model.LocationHistoryUiState
import app.resources.R
import category.ErrorStateReducer
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime
import com.melbevan.weldevex.feature.vehicle.location.history.model.TripEventType
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.FordMapRouteWaypoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.Ref

/**
 * tripFilterParam goes to the repository unchanged, and null is accepted.
 */
class LoadTripsCoroutine(
    private val viewModel: LocationHistoryViewModel,
    private val tripFilterParam: String?
) {

    /**
     * Suspends on the repository call. A result that is neither Success nor Error leaves the state
     * untouched.
     */
    suspend fun invoke() {
        val response = viewModel.locationHistoryRepository.fetchLocationDetails(
            viewModel.args.vehicleId, viewModel.args.segmentId, viewModel.args.vin, tripFilterParam
        )
        if (response is ResultType.Success) {
            val mapper = viewModel.locationHistoryMapper
            val resources = mapper.resourceProvider
            val trips = response.data.map { details ->
                var tripDistance = details.tripDistance
                val distanceUnit = mapper.distanceUnitProvider.getDistanceUnit()
                var distanceUnitRes = R.string.km
                // Distances arrive in kilometres. Only MILES converts; any other unit keeps the
                // value and the km label.
                if (distanceUnit == DistanceUnit.MILES) {
                    distanceUnitRes = R.string.miles
                    // For example, 5.0 km gives 3.1068... and rounds to 3.1. Going through
                    // toString keeps BigDecimal from taking on the double's full binary expansion.
                    if (tripDistance != null) {
                        // Kilometres to miles, rounded half-up to one decimal place
                        tripDistance = BigDecimal((tripDistance / 1.609344).toString())
                            .setScale(1, RoundingMode.HALF_UP)
                            .toDouble()
                    }
                }
                // A missing distance still shows the unit label after the placeholder.
                val distanceText = tripDistance?.toString() ?: "[-]"
                val distance = "$distanceText ${resources.getString(distanceUnitRes)}"

                val tripStartedAt = details.tripStartedAt
                val tripEndedAt = details.tripEndedAt
                // Both timestamps are needed. If either one is null, a placeholder with the
                // minutes label is shown instead.
                val duration = if (tripStartedAt != null && tripEndedAt != null) {
                    mapper.durationFormatter.joinText(tripStartedAt, tripEndedAt)
                } else {
                    "[-] ${resources.getString(R.string.min)}"
                }

                // A missing driver shows a placeholder followed by the lowercased driver label.
                val driverName = details.driverName ?: "[-] ${resources.getString(R.string.driver).lowercase()}"
                val startTime = mapper.formatLabel(R.string.start, details.tripStartedAt)
                val endTime = mapper.formatLabel(R.string.end, details.tripEndedAt)
                // Null, empty and whitespace-only addresses all fall back to address_unknown.
                val addressStart = details.addressStart.let {
                    if (it.isNullOrBlank()) resources.getString(R.string.address_unknown) else it
                }
                val addressEnd = details.addressEnd.let {
                    if (it.isNullOrBlank()) resources.getString(R.string.address_unknown) else it
                }

                // Events without an icon map to -1 and are left out
                val eventIcons = details.events.distinct().sorted().map { event ->
                    when (event) {
                        // Events are deduplicated and sorted before mapping. Each icon therefore
                        // appears at most once, in the type's natural order, whatever order the
                        // events arrive in.
                        TripEventType.SPEEDING -> R.drawable.ic_harsh_braking
                        TripEventType.SPEEDING_OVER_POSTED -> R.drawable.ic_speed_over_posted
                        TripEventType.SEATBELT_OFF -> R.drawable.ic_seatbelt
                        TripEventType.UNKNOWN -> -1
                    }
                }.filter { it != -1 }

                val location = details.path
                // A route is built only from a non-empty path. With no path points, no start or
                // end markers are added either, even when start or end coordinates exist.
                val waypoints: List<FordMapRouteWaypoint> = if (location != null && !location.isEmpty()) {
                    val routeWaypoints: MutableList<FordMapRouteWaypoint> = location.map {
                        FordMapRouteWaypoint.CoordinateWaypoint(Coordinates(it.latitude, it.longitude))
                    }.toMutableList()
                    // Markers are added after the path points, and the last argument is true only
                    // for the start marker.
                    LocationHistoryMapper.addMarkerWaypoint(
                        routeWaypoints, details.latitudeStart, details.longitudeStart, R.drawable.ic_trips_start, true
                    )
                    LocationHistoryMapper.addMarkerWaypoint(
                        routeWaypoints, details.latitudeEnd, details.longitudeEnd, R.drawable.ic_trips_end, false
                    )
                    routeWaypoints.toList()
                } else {
                    emptyList()
                }

                val hasErrors = details.errors.isNotEmpty()
                LocationHistoryTripData(
                    distance, duration, driverName, startTime, endTime,
                    addressStart, addressEnd, eventIcons, hasErrors, waypoints
                )
            }
            // SetTripsReducer reads this ref when it runs. It must therefore hold the final date
            // before setState is called at the end of this branch.
            val dateAndTimeRef = Ref.ObjectRef<FormattedDateAndTime?>()
            var dateAndTime = viewModel.state.value.selectedDateAndTime
            dateAndTimeRef.element = dateAndTime
            // No date is selected yet, so one is derived from the first trip, in response order,
            // that has a start time.
            if (dateAndTime == null) {
                // A non-null start time must be ISO-8601 instant text, or Instant.parse throws.
                val tripStartedAt = response.data.find { it.tripStartedAt != null }?.tripStartedAt
                // Start of the day (UTC) of the first trip, or of today
                val instant = (if (tripStartedAt == null) Instant.now() else Instant.parse(tripStartedAt))
                    .truncatedTo(ChronoUnit.DAYS)
                val offset = ZoneOffset.UTC
                // A start at 14:30 UTC becomes midnight UTC of that day. Converting through UTC
                // both ways leaves that instant unchanged, so timeInMillis is its epoch millis.
                val timeInMillis = LocalDateTime.ofInstant(instant, offset).toInstant(offset).toEpochMilli()
                val formattedDate = viewModel.dateTimeFormatter.formatDate(timeInMillis)
                dateAndTime = FormattedDateAndTime(formattedDate, timeInMillis)
            }
            dateAndTimeRef.element = dateAndTime
            // A later fetch for the same day overwrites this entry. An empty response stores an
            // empty list here, while the error path stores null.
            viewModel.tripsData[dateAndTime.timeInMillis] = trips
            viewModel.setState(SetTripsReducer(dateAndTimeRef, trips))
        } else if (response is ResultType.Error) {
            var errorState = response.state
            // The error is shown only when the cache has no entries at all, not even null ones.
            // Once any day has been stored, failures just clear the selected day.
            if (viewModel.tripsData.isEmpty()) {
                // Action 0 refetches with no filter, and action 1 navigates to login.
                val retry = LocationHistoryRetryAction(viewModel, 0)
                val logout = LocationHistoryRetryAction(viewModel, 1)
                // Network and generic errors become an overlay with a retry button. Authorization
                // errors become a dialog carrying the logout action. Any other error state passes
                // through unchanged.
                if (errorState is ErrorState.NetworkError || errorState is ErrorState.GenericError) {
                    errorState = APIError.APIErrorOverlay(
                        APIError.APIErrorOverlay.OverlayErrorInfo(
                            R.drawable.ic_location_history_error,
                            R.drawable.ic_circle_cross,
                            R.string.couldnt_load_location_history,
                            R.string.issue_on_our_side,
                            R.string.try_again,
                            null,
                            retry
                        )
                    )
                } else if (errorState is ErrorState.AuthorizationError) {
                    errorState = APIError.APIErrorDialog(
                        APIError.APIErrorDialog.DialogInfo(
                            R.string.it_seems_that_we_can_not_log_you_desc,
                            R.string.it_seems_that_we_can_not_perform_this_desc,
                            R.string.ok,
                            null,
                            {},
                            logout
                        )
                    )
                }
                viewModel.setState(ErrorStateReducer(errorState, 6) as (LocationHistoryUiState) -> LocationHistoryUiState)
                return
            }
            // With no selected date there is no key to clear, so the method returns and leaves the
            // state, including isLoading, unchanged.
            val dateAndTime = viewModel.state.value.selectedDateAndTime ?: return
            // Storing null keeps the key, so tripsData stays non-empty and later failures take
            // this branch as well.
            viewModel.tripsData[dateAndTime.timeInMillis] = null
            viewModel.setState(ClearTripsReducer.instance)
        }
    }
}
