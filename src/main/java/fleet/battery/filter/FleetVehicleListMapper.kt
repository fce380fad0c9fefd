/*
 * Builds one mapper from four interfaces by Kotlin class delegation, forwarding each interface's
 * calls to a constructor argument; the class body adds nothing.
 */
package fleet.battery.filter

import app.analytics.identity.FleetDataCoordinator
import app.vehicle2.VehicleRangeUiStateMapper
import app.vehicle2.VehicleStateMapper
import battery.filter.BatteryChipFilter
import battery.filter.BatteryDetailFilter
import battery.filter.BatteryStatusFilter
import battery.sort.VehicleSorter
import settings.mapping.UserSettingUseCase

/**
 * Both BatteryStatusFilter arguments are used: vehiclesSorting backs VehicleSorter and
 * vehiclesDataFilter backs BatteryDetailFilter, so swapping them swaps the handlers.
 */
class FleetVehicleListMapper(
    internal val resourceProvider: ResourceProvider,
    val userSettingUseCase: UserSettingUseCase,
    internal val vehicleRangeUiMapper: VehicleRangeUiStateMapper,
    private val vehiclesSorting: BatteryStatusFilter,
    private val vehiclesDataFilter: BatteryStatusFilter,
    private val filtersUiMapper: FleetDataCoordinator
) : VehicleStateMapper by vehicleRangeUiMapper, VehicleSorter by vehiclesSorting, BatteryDetailFilter by vehiclesDataFilter, BatteryChipFilter by filtersUiMapper {
}
