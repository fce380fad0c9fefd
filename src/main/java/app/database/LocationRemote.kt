package app.database

import app.checklist.flow.DriverDataAdapter
import com.melbevan.weldevex.lib.network.response.LocationDetailsResponse
import com.melbevan.weldevex.lib.network.response.LocationHistoryResponse
import retrofit2.Response
import subscriptionapi.SubscriptionRemoteSource

/*
 * The server side of the location repositories: the location service that the view model
 * providers put in the data source holder.
 */

private val DriverDataAdapter.locationApi: SubscriptionRemoteSource
    get() = delegate as SubscriptionRemoteSource

internal suspend fun DriverDataAdapter.fetchLocations(
    vehicleId: String?,
    segmentId: String?
): Response<LocationDetailsResponse> = locationApi.fetchLocations(vehicleId, segmentId)

internal suspend fun DriverDataAdapter.fetchLocationDetails(
    vehicleId: String?,
    vin: String?,
    segmentId: String?,
    tripFilter: String?
): Response<LocationHistoryResponse> = locationApi.fetchLocationDetails(vehicleId, vin, segmentId, tripFilter)
