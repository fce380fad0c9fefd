package healthdefaults

import healthstate.VehicleHealthState
import listitem.ListItemModel
import uistate.IdleViewState
import vehicleheader.VehicleHeader

/** The vehicle health screen before anything has loaded. */
object VehicleHealthDefaults {

    /** The items shown while the real ones load; see [placeholderItems]. */
    fun emptyItems(): List<ListItemModel> = placeholderItems()

    /** Every part idle, with no vehicle, no remote controls and no battery. */
    fun initialState(): VehicleHealthState =
        VehicleHealthState(
            IdleViewState(VehicleHeader("", "", null)),
            null,
            IdleViewState(null),
            IdleViewState(emptyItems()),
            IdleViewState(emptyList()),
            IdleViewState(emptyItems()),
            loading = false,
        )
}
