/*
 * Declares the Retrofit GET that fetches one page of logbook trips, with page, filters and locale
 * sent as query parameters.
 */
package app.classification

import com.melbevan.weldevex.lib.model.logbook.TripsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TripsApi { @GET("v2/logbook/tripsByUser") suspend fun fetchTrips( @Query("page") page: String,
    @Query("filters") tripFilters: String, @Query("locale") locale: String ): Response<TripsResponse> }
