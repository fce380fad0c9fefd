package app.browse.vehicles

import app.notify.NotificationHelper
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterStateUpdaterTest {

    private val fleet = listOf(
        Vehicle("VIN1", "1", "Van one", "Transit", "2022", null),
        Vehicle("VIN2", "2", "Van two", "Transit", "2023", null)
    )

    @Test
    fun newSearchInputDropsPreviousMatchesAndKeepsTheFleet() {
        val state = ManagerMiteNexState(
            searchText = "VIN1",
            matchedVehicles = listOf(fleet[0]),
            initialInput = "VIN1",
            fullFleet = fleet
        )

        val updated = FilterStateUpdater(NotificationHelper(19)).applySearchInput(input = "VIN", fullState = state)

        assertEquals("VIN", updated.searchText)
        assertEquals(emptyList<Vehicle>(), updated.matchedVehicles)
        assertEquals(fleet, updated.fullFleet)
        assertEquals("VIN1", updated.initialInput)
    }
}
