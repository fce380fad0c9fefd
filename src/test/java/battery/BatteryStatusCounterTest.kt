package battery

import com.melbevan.weldevex.lib.model.fleet.BatteryLevelStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class BatteryStatusCounterTest {
    @Test
    fun eachCategoryWithVehiclesCountsOnceWhateverItsSize() {
        assertEquals(2, BatteryStatusCounter.countActiveThresholds(BatteryLevelStatus(4, 3, 0, 1)))
        assertEquals(3, BatteryStatusCounter.countActiveThresholds(BatteryLevelStatus(9, 1, 5, 3)))
        assertEquals(0, BatteryStatusCounter.countActiveThresholds(BatteryLevelStatus(0, 0, 0, 0)))
    }
}
