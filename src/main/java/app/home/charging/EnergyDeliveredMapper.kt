/*
 * Copies energyDelivered and numberOfSessions from a CalmeLioEnergyDispensedResponse into a
 * CylaTiaEnergyDelivered; as a singleton Function1 it is passed straight to map.
 */
package app.home.charging

import com.melbevan.weldevex.feature.home.charging.model.CylaTiaEnergyDelivered
import com.melbevan.weldevex.lib.network.response.CalmeLioEnergyDispensedResponse

object EnergyDeliveredMapper :
    Function1<CalmeLioEnergyDispensedResponse, CylaTiaEnergyDelivered> {
    override fun invoke(response: CalmeLioEnergyDispensedResponse): CylaTiaEnergyDelivered {
        return CylaTiaEnergyDelivered(response.energyDelivered, response.numberOfSessions)
    }
}
