/*
 * A two-argument vehicle and message type callback that ignores both. Its private constructor
 * leaves the companion's instance as the only one.
 */
package evtalia.ui

import com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
import com.melbevan.weldevex.lib.model.evtaLia.MessageType

internal class NoOpVehicleTypeCallback private constructor() : Function2<EvtaLiaVehicle, MessageType, Unit> {

    override fun invoke(vehicle: EvtaLiaVehicle, messageType: MessageType) {
    }

    companion object {
        val instance: NoOpVehicleTypeCallback = NoOpVehicleTypeCallback()
    }
}
