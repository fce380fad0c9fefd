package app.preview

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingMenu

object BatteryStatusPreviewContent {

    /**
     * Chip callbacks ignore both arguments, so toggling a chip in a preview changes nothing.
     */
    val onBelowChip = { _: EvFilterChipType, _: Boolean -> }
    val onAboveChip = { _: EvFilterChipType, _: Boolean -> }
    val onNoDataChip = { _: EvFilterChipType, _: Boolean -> }

    @Composable
    fun previewWithChips() {

        // The same sample vehicle list from AddressFinderComposables is used by all three
        // previews.
        val addressItems: List<ElectricVehicleData> = AddressFinderComposables.items
        val sortingMenu = SortingMenu(0, emptyMap())
        // Three chips, BELOW, ABOVE and NO_DATA, whose labels split the battery range at 20%.
        val evChips = setOf(
            ChipData(
                chipType = EvFilterChipType.BELOW,
                chipLabel = "0-20%",
                onChanged = onBelowChip
            ),
            ChipData(
                chipType = EvFilterChipType.ABOVE,
                chipLabel = "20-100%",
                onChanged = onAboveChip
            ),
            ChipData(
                chipType = EvFilterChipType.NO_DATA,
                chipLabel = "No data",

                onChanged = onNoDataChip
            )
        )

        // The filterReport text is fixed here and is not computed from the vehicle list.
        val uiState = FleetManagerBatteryLevelsUiState(
            filterReport = "Showing all 4 vehicles",
            vehicles = addressItems,
            sortingMenu = sortingMenu,
            evChips = evChips
        )

        // Each preview passes its own no-op instances (FIRST, SECOND, THIRD) for close and item
        // click.
        BatteryLevelsScreen(
            uiState = uiState,
            onClose = NoOpAction.NO_OP_FIRST,
            onItemClick = NoOpConsumer.NO_OP_FIRST
        )
    }

    @Composable
    fun previewEmpty() {
        val addressItems = AddressFinderComposables.items
        val sortingMenu = SortingMenu(0, emptyMap())
        val evChips = emptySet<ChipData>()

        // Here "empty" means no chips and a blank report; the vehicles are still the sample list.
        val emptyUiState = FleetManagerBatteryLevelsUiState(
            filterReport = "",
            vehicles = addressItems,
            sortingMenu = sortingMenu,

            evChips = evChips
        )
        BatteryLevelsScreen(
            uiState = emptyUiState,
            onClose = NoOpAction.NO_OP_SECOND,
            onItemClick = NoOpConsumer.NO_OP_SECOND
        )
    }

    @Composable
    fun previewNoData() {

        val addressItems = AddressFinderComposables.items
        val sortingMenu = SortingMenu(0, emptyMap())
        val evChips = emptySet<ChipData>()

        // Built the same way as previewEmpty; only the callback instances differ.
        val errorUiState = FleetManagerBatteryLevelsUiState(
            filterReport = "",
            vehicles = addressItems,
            sortingMenu = sortingMenu,
            evChips = evChips
        )
        BatteryLevelsScreen(
            uiState = errorUiState,
            onClose = NoOpAction.NO_OP_THIRD,
            onItemClick = NoOpConsumer.NO_OP_THIRD
        )
    }


}
