/*
 * Fetches energy delivered over a date range for a charger and turns the repository's response
 * into a CylaTiaEnergyDelivered through EnergyDeliveredMapper.
 */
package app.home.charging

import app.logbook2.LogbookPdfExporter
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaEnergyDelivered
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall

class CalmeLioEnergyFetcher(private val homeChargersRepository: LogbookPdfExporter) {

    suspend fun fetchEnergyDeliveredRange(
        type: CalmeLioType,
        accountId: String,
        vin: String,
        from: String,
        to: String,
    ): ResultType<CylaTiaEnergyDelivered> {
        val response = safeApiCall {
            // Only OWNER uses the account-scoped call with both bounds; every other type calls
            // fetchRange with vin and from alone, so accountId and to are ignored.
            if (type != CalmeLioType.OWNER) {
                homeChargersRepository.fetchRange(vin, from)
            } else {
                homeChargersRepository.fetchFile(accountId, vin, from, to)
            }
        }
        return response.map(EnergyDeliveredMapper)
    }
}
