package app.vehicle.association

import app.checklist.flow.DriverDataAdapter
import app.vehicle.api.BraleNiaApi
import com.melbevan.weldevex.lib.model.association.BraleNia

class BraleNiaUpdate(private val useCases: DriverDataAdapter, val vehicleId: String, val association: BraleNia) {

    /**
     * Throws ClassCastException unless the adapter's delegate implements BraleNiaApi;
     * returns whatever postBraleNia returns.
     */
    suspend fun post() =
        (useCases.delegate as BraleNiaApi).postBraleNia(vehicleId, association)
}
