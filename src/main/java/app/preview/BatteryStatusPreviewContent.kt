/*
 * Three composable previews that each render BatteryLevelsScreen with the same sample vehicle list
 * and a SortingMenu(0, emptyMap()). They differ in the filter chips and subtitle they pass, and in
 * which no-op instances they give for navigation and item clicks. Chip clicks go to lambdas that
 * ignore both arguments.
 */
package app.preview

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingMenu

object BatteryStatusPreviewContent {

    /**
     * Each chip callback takes a chip type and a Boolean and ignores both, so tapping a chip in a
     * preview changes nothing.
     */
    val onBelowChip = { _: EvFilterChipType, _: Boolean -> }
    val onAboveChip = { _: EvFilterChipType, _: Boolean -> }
    val onNoDataChip = { _: EvFilterChipType, _: Boolean -> }

    @Composable
    fun previewWithChips() {

        // The same sample vehicle list from PreviewVehicleData is used by all three
        // previews.
        val addressItems: List<ElectricVehicleData> = PreviewVehicleData.vehicles
        val sortingMenu = SortingMenu(0, emptyMap())
        // A Set holds three chips: BELOW, ABOVE and NO_DATA, with labels 0-20%, 20-100% and No
        // data, each wired to its own no-op lambda.
        val evChips = setOf(
            ChipData(
                chipType = EvFilterChipType.BELOW,
                text = "0-20%",
                onClick = onBelowChip
            ),
            ChipData(
                chipType = EvFilterChipType.ABOVE,
                text = "20-100%",
                onClick = onAboveChip
            ),
            ChipData(
                chipType = EvFilterChipType.NO_DATA,
                text = "No data",

                onClick = onNoDataChip
            )
        )

        // The subtitle text is fixed here and is not computed from the vehicle list.
        val uiState = FleetManagerBatteryLevelsUiState(
            subtitle = "Showing all 4 vehicles",
            electricVehicles = addressItems,
            sortingMenu = sortingMenu,
            filterChips = evChips
        )

        // The navigation and item-click handlers are the first no-op instances, so taps in this
        // preview do nothing.
        BatteryLevelsScreen(
            state = uiState,
            navigateUp = NoOpAction.NO_OP_FIRST,
            onItemClicked = NoOpConsumer.NO_OP_FIRST
        )
    }

    /**
     * Shows no chips and a blank subtitle while still passing the full vehicle list.
     */
    @Composable
    fun previewEmpty() {
        val addressItems = PreviewVehicleData.vehicles
        val sortingMenu = SortingMenu(0, emptyMap())
        val evChips = emptySet<ChipData>()

        val emptyUiState = FleetManagerBatteryLevelsUiState(
            subtitle = "",
            electricVehicles = addressItems,
            sortingMenu = sortingMenu,

            filterChips = evChips
        )
        BatteryLevelsScreen(
            state = emptyUiState,
            navigateUp = NoOpAction.NO_OP_SECOND,
            onItemClicked = NoOpConsumer.NO_OP_SECOND
        )
    }

    /**
     * This state has the same contents as previewEmpty; only the no-op instances passed to the
     * screen differ.
     */
    @Composable
    fun previewNoData() {

        val addressItems = PreviewVehicleData.vehicles
        val sortingMenu = SortingMenu(0, emptyMap())
        val evChips = emptySet<ChipData>()

        val errorUiState = FleetManagerBatteryLevelsUiState(
            subtitle = "",
            electricVehicles = addressItems,
            sortingMenu = sortingMenu,
            filterChips = evChips
        )
        BatteryLevelsScreen(
            state = errorUiState,
            navigateUp = NoOpAction.NO_OP_THIRD,
            onItemClicked = NoOpConsumer.NO_OP_THIRD
        )
    }


}
