package healthdefaults

import healthstate.VehicleDetailsUiModel
import listitem.ListItemModel
import vehicleheader.VehicleHeader
import viewstate.PlaceholderState

/** The health items shown while the real ones load: oil life, AdBlue and tyre pressure. */
fun placeholderItems(): List<ListItemModel> = List(PLACEHOLDER_ITEM_COUNT) { ListItemModel("", "") }

/** The details screen before any vehicle is shown: every part a placeholder. */
fun placeholderScreenState(): VehicleDetailsUiModel =
    VehicleDetailsUiModel(
        PlaceholderState(VehicleHeader("", "", null)),
        null,
        PlaceholderState(null),
        PlaceholderState(placeholderItems()),
        null,
        PlaceholderState(emptyList()),
        null,
        false
    )

private const val PLACEHOLDER_ITEM_COUNT = 3
