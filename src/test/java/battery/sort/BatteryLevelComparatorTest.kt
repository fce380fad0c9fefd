package battery.sort

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class BatteryLevelComparatorTest {
    private fun vehicle(vin: String, level: Int?, range: Int?) =
        VehicleBatteryLevelDetails(vin, vin, vin, "model", "2024", "segment", VehicleRangeLevelInfo(level, "%", range, "km"))

    private val sameGroup = Comparator<VehicleBatteryLevelDetails> { _, _ -> 0 }
    private val vehicles = listOf(vehicle("a", 50, null), vehicle("b", 20, 300), vehicle("c", 80, 100))

    @Test
    fun tiesAreBrokenOnRangeOrLevelWithUnknownValuesLast() {
        val byRange = BatteryLevelComparator(sameGroup, nullsLast(naturalOrder()), 0)
        assertEquals(listOf("c", "b", "a"), vehicles.sortedWith(byRange).map { it.vin })
        val byRangeReversed = BatteryLevelComparator(sameGroup, nullsFirst(naturalOrder()), 2)
        assertEquals(listOf("b", "c", "a"), vehicles.sortedWith(byRangeReversed).map { it.vin })
        val byLevel = BatteryLevelComparator(sameGroup, nullsLast(naturalOrder()), 1)
        assertEquals(listOf("b", "a", "c"), vehicles.sortedWith(byLevel).map { it.vin })
    }

    @Test
    fun theGroupComparatorDecidesBeforeTheTieBreak() {
        val aFirst = Comparator<VehicleBatteryLevelDetails> { x, y -> (y.vin == "a").compareTo(x.vin == "a") }
        val comparator = BatteryLevelComparator(aFirst, nullsLast(naturalOrder()), 0)
        assertEquals(listOf("a", "c", "b"), vehicles.sortedWith(comparator).map { it.vin })
    }
}
