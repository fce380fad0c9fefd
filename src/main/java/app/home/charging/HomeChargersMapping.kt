package app.home.charging

import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaStatus
import com.melbevan.weldevex.lib.network.response.HomeChargersResponse

/**
 * A mapping step of the home chargers fetch's result, chosen by [kind]; 3 maps the chargers the
 * network returned to their details.
 */
class HomeChargersMapping(
    owner: CalmeLioTypeFetcher,
    private val kind: Int
) : (HomeChargersResponse) -> List<CylaTiaDetails> {

    override fun invoke(response: HomeChargersResponse): List<CylaTiaDetails> = when (kind) {
        3 -> response.chargers.map { CylaTiaDetails(it.chargerName, CylaTiaStatus.valueOf(it.chargerStatus), it.chargerId, it.siteId) }
        else -> throw IllegalStateException("Unknown mapping kind: $kind")
    }
}
