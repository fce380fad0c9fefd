/*
 * Searches for locations matching a query and returns them as a ResultType. The provider's flow
 * for the query is wrapped twice in FlowFunctionAdapter, and only its first emission is used. Any
 * failure other than cancellation comes back as an Error holding a GenericError.
 */
package geocode

import app.location.FlowFunctionAdapter
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull

class GeocodeRepository(
    private val geoCoderProvider: Logger2
) : GeocodeSource {
    
    override suspend fun search(query: String): ResultType<List<GeocodedLocation>> {
        return try {
            val flow = geoCoderProvider.searchLocation(query)
            val adapted4 = FlowFunctionAdapter(flow, 4)
            val adapted5 = FlowFunctionAdapter(adapted4, 5)
            // firstOrNull reads one emission and then stops collecting. A flow that completes
            // without emitting gives null.
            val locations = adapted5.firstOrNull()
            // A null result becomes an empty list, so finding nothing is reported as Success
            // rather than Error.
            val locationList = locations as List<GeocodedLocation>? ?: emptyList()
            
            ResultType.Success(data = locationList)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, because the generic Exception catch
            // below would otherwise turn it into an Error result.
            throw e
        } catch (e: Exception) {
            ResultType.Error(
                state = ErrorState.GenericError(e)
            )
        }
    }
}
