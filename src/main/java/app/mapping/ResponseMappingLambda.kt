package app.mapping

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.components.setSemanticDrawableId
import notification.settings.ui.BannerData
import app.map.vehiclelocation.MultipleVehicleLocationEvent
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/**
 * A one-argument callback over one captured value; kind picks what it does with the argument.
 * 0: hands the fleet load's result to the driver's vehicle filter.
 * 2: hands the chargers pager's settled page to the fleet chargers view model.
 * 25: puts the banner's leading icon id in the semantics it is given.
 * 26: selects the vehicle picked in the vehicle search on the map of all vehicles.
 */
@Suppress("UNCHECKED_CAST")
class ResponseMappingLambda(
    private val captured: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (captured as DriverMiteNexViewModel).handleFleetResult(p1 as ResultType<List<Vehicle>>)
            2 -> (captured as FleetChargersViewModel).onPageChanged(p1 as Int)
            25 -> (p1 as SemanticsPropertyReceiver).setSemanticDrawableId((captured as BannerData).leadingIcon!!)
            26 -> (captured as MultipleVehicleLocationViewModel).onEvent(MultipleVehicleLocationEvent.OnVehicleSelected((p1 as LocationInfo).vin))
            else -> throw IllegalStateException("No mapping for kind $kind")
        }
    }
}
