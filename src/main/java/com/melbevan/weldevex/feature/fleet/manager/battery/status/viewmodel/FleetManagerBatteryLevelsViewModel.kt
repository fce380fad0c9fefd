/*
 * Backs the fleet manager's battery-level screen. It loads electric vehicle summaries through the
 * use case and keeps the loaded list together with the current sort order and selected filter
 * chips. It republishes UI state through refresh whenever any of these changes. UI actions arrive
 * either as direct calls (filter chip, sort) or as events passed to onEvent and handled in reduce,
 * which turns item clicks and back presses into AppNavigator calls. Filter and sort changes first
 * send an analytics event whose name and property pair are built at run time from registry values,
 * then store the new choice, then refresh from the cached list without reloading.
 */
package com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel

import analytics3.FordAnalytics
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiEvent
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingMenu
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlinx.coroutines.launch
import fleet.battery.filter.FleetVehicleListMapper
import app.lambdas.SwitchLambda as BatteryLevelsReducer
import app.navigation5.AppNavigator
import app.navigation5.FleetModeVehicleDetailsScreen
import util.navigateBack
import app.registry.u13a5
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u40f
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u4e4d
import app.registry.u5da
import app.registry.u5db
import app.registry.u5dcu459
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459
import app.registry.ue15
import app.resources.StringResources
import battery.ElectricVehicleSummaryUseCase

/**
 * Starts with an empty vehicle list, a sorting menu holding only its title and no options, and no
 * selected filters, until the first load finishes and calls refresh.
 */
@StabilityInferred(parameters = 0)
class FleetManagerBatteryLevelsViewModel(
    internal val fleetManagerUiMapper: FleetVehicleListMapper,
    internal val fordAnalytics: FordAnalytics,
    internal val getElectricVehicleSummaryUseCase: ElectricVehicleSummaryUseCase,
    private val appNavigator: AppNavigator
) : BaseViewModel<FleetManagerBatteryLevelsUiState, FleetManagerBatteryLevelsUiEvent>(
    FleetManagerBatteryLevelsUiState(
        "",
        emptyList(),
        SortingMenu(StringResources.sort_by, emptyMap()),
        emptySet()
    )
) {
    /**
     * Last list returned by the use case; it stays null until the first load completes, and the
     * filter and sort handlers then refresh with an empty list instead.
     */
    internal var electricVehicles: List<VehicleBatteryLevelDetails>? = null
    /**
     * Current sort choice, overwritten by onSortingClicked before each refresh; defaults to
     * ascending battery level.
     */
    internal var sortingOrder: SortingOrder = SortingOrder.LOW_TO_HIGH
    /**
     * Chips currently switched on; being a HashSet, selecting the same chip twice keeps one entry
     * and removing an absent chip does nothing.
     */
    internal var selectedFilters: HashSet<EvFilterChipType> = hashSetOf()

    /**
     * Loads once on creation inside viewModelScope, so the work is cancelled if the view model is
     * cleared; the cache is stored before refresh so later filter or sort changes reuse the same
     * list.
     */
    init {
        viewModelScope.launch {
            val vehicles = getElectricVehicleSummaryUseCase()
            electricVehicles = vehicles
            refresh(vehicles)
        }
    }

    /**
     * Repeats the init load; each call fetches again, replaces the cached list and republishes the
     * state from it.
     */
    fun initState() {
        viewModelScope.launch {
            val vehicles = getElectricVehicleSummaryUseCase()
            electricVehicles = vehicles
            refresh(vehicles)
        }
    }

    /**
     * Handles events delivered through onEvent; both branches end in handleNavigationEvent, so
     * this reducer changes no screen state itself.
     */
    override fun reduce(event: FleetManagerBatteryLevelsUiEvent) {
        when (event) {
            is FleetManagerBatteryLevelsUiEvent.OnItemClicked -> {
                // Copies the clicked row's identity fields into a Vehicle in the constructor order
                // vin, uuid, name, model, year, segmentId, so the details route is built from a
                // vehicle object rather than the row data.
                event.vehicle.let { item ->
                    val fordVehicle = Vehicle(
                        item.vin,
                        item.uuid,
                        item.name,
                        item.model,
                        item.year,
                        item.segmentId
                    )
                    handleNavigationEvent(NavigationEvent.NavigateToVehicleDetails(fordVehicle))
                }
            }
            is FleetManagerBatteryLevelsUiEvent.Navigate -> {
                // Forwards navigation requests, such as the NavigateBack sent by navigateUp,
                // unchanged.
                handleNavigationEvent(event.navigationEvent)
            }
        }
    }

    /**
     * Wraps the action in an event so it passes through onEvent and reduce rather than calling the
     * navigator directly; onItemClicked below does the same.
     */
    fun navigateUp() = onEvent(FleetManagerBatteryLevelsUiEvent.Navigate(NavigationEvent.NavigateBack))

    fun onItemClicked(vehicle: ElectricVehicleData) = onEvent(FleetManagerBatteryLevelsUiEvent.OnItemClicked(vehicle))

    private fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        when (navigationEvent) {
            NavigationEvent.NavigateBack -> appNavigator.navigateBack()
            is NavigationEvent.NavigateToVehicleDetails -> {
                // The vehicle carried by the event is turned into a route for the fleet-mode
                // details screen.
                appNavigator.navigateTo(FleetModeVehicleDetailsScreen.toRoute(navigationEvent.args))
            }
        }
    }

    /**
     * Toggles one filter chip: switching it on sends an analytics event for the chip type before
     * the chip joins selectedFilters, while switching it off only removes it and sends no event.
     * In both cases the screen is rebuilt from the cached list.
     */
    internal fun onFilterChipClicked(chipType: EvFilterChipType, isSelected: Boolean) {
        if (isSelected) {
            // Builds the analytics property name one character at a time: each code point from the
            // reader goes through the codec chosen for it, is shifted by an amount made from seed,
            // step and its position, and is written back at that position.
            val propertyKey = run {
                val seed = (u42a.љ() xor 0x4d2a).toShort().toInt()
                val step = (u42a.љ() xor 0x1268).toShort().toInt()
                val codes = IntArray("".length)
                val reader = u42f("")
                var count = 0
                while (reader.`_҅`()) {
                    val codePoint = reader.п()
                    val codec = u905u459.י(codePoint)
                    val value = codec.Ѝ(codePoint)
                    val offset = count * step
                    // (a.inv() and b) or (b.inv() and a) is a xor b, so the subtracted amount is
                    // seed xor (count * step); for count 2 and step 3 that is seed xor 6.
                    codes[count] = codec.ъ(value - ((seed.inv() and offset) or (offset.inv() and seed)))
                    var carry = 1
                    // Adds 1 to count using only xor, and and shift: starting from 3, count goes
                    // 3, 2, 0, 4 as the carry goes 1, 2, 4, 0.
                    while (carry != 0) {
                        val sum = count xor carry
                        carry = (count and carry) shl 1
                        count = sum
                    }
                }
                // count serves as both write position and length, so only the filled prefix of
                // codes becomes the string.
                String(codes, 0, count)
            }
            // The property value depends on the chip type, and this when has no else branch, so a
            // new chip type needs its own branch here.
            val propertyValue = when (chipType) {
                EvFilterChipType.BELOW -> run {
                    val source = u43au459.љ()
                    val seed = (((-23183).inv() and source) or (source.inv() and 0x5a8e.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = u42f("")
                    var count = 0
                    while (reader.`_҅`()) {
                        val codePoint = reader.п()
                        val codec = u905u459.י(codePoint)
                        // Here the subtracted amount is seed xor count, with no step factor.
                        codes[count] = codec.ъ(codec.Ѝ(codePoint) - ((count.inv() and seed) or (seed.inv() and count)))
                        count++
                    }
                    String(codes, 0, count)
                }
                EvFilterChipType.ABOVE -> run {
                    val seed = (u4e4d.љ() xor 0xffff89e2.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = u42f("")
                    var count = 0
                    while (reader.`_҅`()) {
                        val codePoint = reader.п()
                        val codec = u905u459.י(codePoint)
                        val value = codec.Ѝ(codePoint)
                        val mixed = (count.inv() and seed) or (seed.inv() and count)
                        // (a and b) + (a or b) equals a + b, so each code point is increased by
                        // seed xor count rather than reduced.
                        codes[count] = codec.ъ((mixed and value) + (mixed or value))
                        // The same identity gives count + 1: for count 2, (2 and 1) is 0 and (2 or
                        // 1) is 3.
                        count = (count and 1) + (count or 1)
                    }
                    String(codes, 0, count)
                }
                EvFilterChipType.NO_DATA -> run {
                    val source = u4e4d.љ()
                    u5dcu459.Э("", (((-12056).inv() and source) or (source.inv() and 0x2f17.inv())).toShort())
                }
            }
            val payload = hashMapOf(propertyKey to propertyValue)
            // The event is sent before selectedFilters changes, so if the tracker throws, the chip
            // is not added and no refresh happens.
            fordAnalytics.trackEvent(
                run {
                    val firstSource = u909u459.љ()
                    val secondSource = u909u459.љ()
                    u13a5.Ꭴ(
                        "",
                        (((-16230).inv() and firstSource) or (firstSource.inv() and 0x3f65.inv())).toShort(),
                        ((secondSource or 0xfffffd75.toInt()) and (secondSource.inv() or (-651).inv())).toShort()
                    )
                },
                payload
            )
            selectedFilters.add(chipType)
        } else {
            selectedFilters.remove(chipType)
        }
        // Refreshes even before the load has finished; the empty list is then shown until the
        // load's own refresh replaces it.
        refresh(electricVehicles ?: emptyList())
    }

    /**
     * Sends the analytics event for the chosen order first, then stores the order and rebuilds
     * from the cached list; choosing the current order again still sends an event and refreshes.
     */
    internal fun onSortingClicked(sortingOrder: SortingOrder) {
        val propertyKey = run {
            val firstSource = u42a.љ()
            val seed = ((firstSource or 0x7f6d) and (firstSource.inv() or 32621.inv())).toShort().toInt()
            val secondSource = u42a.љ()
            val step = ((18739.inv() and secondSource) or (secondSource.inv() and 0x4933)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = u42f("")
            var count = 0
            while (reader.`_҅`()) {
                val codePoint = reader.п()
                val codec = u905u459.י(codePoint)
                var value = codec.Ѝ(codePoint)
                // Each position also mixes in an entry from the u40f.љ table, wrapping around by
                // count modulo the table size.
                val tableEntry = u40f.љ[count % u40f.љ.size].toInt()
                var doubled = seed
                var carry = seed
                // Adding seed to itself through the carry loop doubles it; seed 5 gives sum 0 and
                // carry 10, then 10 and carry 0, so doubled ends at 10.
                while (carry != 0) {
                    val sum = doubled xor carry
                    carry = (doubled and carry) shl 1
                    doubled = sum
                }
                val offset = doubled + count * step
                // This is tableEntry xor offset; the following loop then adds the code point value
                // to it without using +.
                var mixed = (tableEntry or offset) and (tableEntry.inv() or offset.inv())
                while (value != 0) {
                    val sum = mixed xor value
                    value = (mixed and value) shl 1
                    mixed = sum
                }
                codes[count] = codec.ъ(mixed)
                count = (count and 1) + (count or 1)
            }
            String(codes, 0, count)
        }
        // Both sort orders are covered and the when has no else, so adding an order means adding a
        // branch here.
        val propertyValue = when (sortingOrder) {
            SortingOrder.LOW_TO_HIGH -> run {
                val source = u4e4d.љ()
                u5db.љ("", ((source or 0xffff8f5d.toInt()) and (source.inv() or (-28835).inv())).toShort())
            }
            SortingOrder.HIGH_TO_LOW -> run {
                val firstSource = u4e4d.љ()
                val seed = (((-14950).inv() and firstSource) or (firstSource.inv() and 0x3a65.inv())).toShort().toInt()
                val secondSource = u4e4d.љ()
                val step = (((-23458).inv() and secondSource) or (secondSource.inv() and 0x5ba1.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = u42f("")
                var count = 0
                while (reader.`_҅`()) {
                    val codePoint = reader.п()
                    val codec = u905u459.י(codePoint)
                    // Each code point is shifted up by (count * step) xor seed.
                    codes[count] = codec.ъ(((count * step) xor seed) + codec.Ѝ(codePoint))
                    var carry = 1
                    while (carry != 0) {
                        val sum = count xor carry
                        carry = (count and carry) shl 1
                        count = sum
                    }
                }
                String(codes, 0, count)
            }
        }
        val payload = hashMapOf(propertyKey to propertyValue)
        fordAnalytics.trackEvent(
            run {
                val firstSource = u1d7.љ()
                val seed = (((-24138).inv() and firstSource) or (firstSource.inv() and 0x5e49.inv())).toShort().toInt()
                val secondSource = u1d7.љ()
                val shift = (((-7684).inv() and secondSource) or (secondSource.inv() and 0x1e03.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = u42f("")
                var count = 0
                while (reader.`_҅`()) {
                    val codePoint = reader.п()
                    val codec = u905u459.י(codePoint)
                    // The event name subtracts seed + count and then shift from each code point.
                    codes[count] = codec.ъ(codec.Ѝ(codePoint) - (seed + count) - shift)
                    count = (count and 1) + (count or 1)
                }
                String(codes, 0, count)
            },
            payload
        )
        // Stored only after the tracking call, so the refresh below sees the new order.
        this.sortingOrder = sortingOrder
        refresh(electricVehicles ?: emptyList())
    }

    /**
     * Publishes a new state built by BatteryLevelsReducer from the given list and this view model;
     * the caller decides whether the list is the cache or a fresh load.
     */
    internal fun refresh(electricVehicles: List<VehicleBatteryLevelDetails>) {
        setState(BatteryLevelsReducer(1, this, electricVehicles))
    }

    private fun EvFilterChipType.toAmplitudeProperty(): String {
        return when (this) {
            EvFilterChipType.BELOW -> run {
                val source = u40du459.љ()
                ue15.`_҄`("", ((25577.inv() and source) or (source.inv() and 0x63e9)).toShort())
            }
            EvFilterChipType.ABOVE -> u5da.щ("", (u42a.љ() xor 0x4682).toShort())
            EvFilterChipType.NO_DATA -> run {
                val source = u908u459.љ()
                val seed = ((source or 0x549f) and (source.inv() or 21663.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = u42f("")
                var count = 0
                while (reader.`_҅`()) {
                    val codePoint = reader.п()
                    val codec = u905u459.י(codePoint)
                    var value = codec.Ѝ(codePoint)
                    var total = seed + count
                    while (value != 0) {
                        val sum = total xor value
                        value = (total and value) shl 1
                        total = sum
                    }
                    codes[count] = codec.ъ(total)
                    count++
                }
                String(codes, 0, count)
            }
        }
    }

    private fun SortingOrder.toAmplitudeProperty(): String {
        return when (this) {
            SortingOrder.LOW_TO_HIGH -> run {
                val source = u1d7.љ()
                val seed = (((-26552).inv() and source) or (source.inv() and 0x67b7.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = u42f("")
                var count = 0
                while (reader.`_҅`()) {
                    val codePoint = reader.п()
                    val codec = u905u459.י(codePoint)
                    codes[count] = codec.ъ(codec.Ѝ(codePoint) - (u40f.љ[count % u40f.љ.size].toInt() xor (seed + count)))
                    var carry = 1
                    while (carry != 0) {
                        val sum = count xor carry
                        carry = (count and carry) shl 1
                        count = sum
                    }
                }
                String(codes, 0, count)
            }
            SortingOrder.HIGH_TO_LOW -> run {
                val source = u40du459.љ()
                val seed = ((26136.inv() and source) or (source.inv() and 0x6618)).toShort().toInt()
                val shift = (u40du459.љ() xor 0x4c5b).toShort().toInt()
                val codes = IntArray("".length)
                val reader = u42f("")
                var count = 0
                while (reader.`_҅`()) {
                    val codePoint = reader.п()
                    val codec = u905u459.י(codePoint)
                    var value = codec.Ѝ(codePoint)
                    var total = seed + count
                    while (value != 0) {
                        val sum = total xor value
                        value = (total and value) shl 1
                        total = sum
                    }
                    var addend = shift
                    while (addend != 0) {
                        val sum = total xor addend
                        addend = (total and addend) shl 1
                        total = sum
                    }
                    codes[count] = codec.ъ(total)
                    var carry = 1
                    while (carry != 0) {
                        val sum = count xor carry
                        carry = (count and carry) shl 1
                        count = sum
                    }
                }
                String(codes, 0, count)
            }
        }
    }
}
