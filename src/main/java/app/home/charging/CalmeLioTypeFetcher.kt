/*
 * Picks a repository call by charger type, runs it inside safeApiCall and maps the untyped result
 * with a HomeChargersMapping built from this fetcher and the value 3.
 */
package app.home.charging

import app.logbook2.LogbookPdfExporter
import app.home.charging.HomeChargersMapping as ResponseMappingLambda
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall

class CalmeLioTypeFetcher(private val homeChargersRepository: LogbookPdfExporter) {

    suspend fun fetchEnergyDelivered(type: CalmeLioType): ResultType<Any?> {
        val response = safeApiCall {
            // Non-OWNER types call fetchStatus and OWNER calls fetchDefault; neither call takes
            // arguments.
            if (type != CalmeLioType.OWNER) {
                homeChargersRepository.fetchStatus()
            } else {
                homeChargersRepository.fetchDefault()
            }
        }
        return response.map(ResponseMappingLambda(this, 3))
    }
}
