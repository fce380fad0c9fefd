package battery.sort

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class SortingComparatorsTest {
    private fun vehicle(vin: String, level: Int?, range: Int?) =
        VehicleBatteryLevelDetails(vin, vin, vin, "model", "2024", "segment", VehicleRangeLevelInfo(level, "%", range, "km"))

    private val vehicles = listOf(
        vehicle("a", 50, null),
        vehicle("b", 20, 300),
        vehicle("c", null, 100),
        vehicle("d", 80, 200),
    )

    private fun order(comparator: Comparator<VehicleBatteryLevelDetails>) =
        vehicles.sortedWith(comparator).map { it.vin }

    @Test
    fun rangeAndLevelSortEitherWayWithUnknownValuesLast() {
        assertEquals(listOf("c", "d", "b", "a"), order(SortingComparators.rangeAscending))
        assertEquals(listOf("b", "d", "c", "a"), order(SortingComparators.rangeDescending))
        assertEquals(listOf("b", "a", "d", "c"), order(SortingComparators.levelAscending))
        assertEquals(listOf("d", "a", "b", "c"), order(SortingComparators.levelDescending))
    }
}
