package com.melbevan.weldevex.feature.vehicle.details.model.uiState

import app.resources.Drawables
import com.melbevan.weldevex.lib.core.model.UiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VehicleDetailsUiStateTest {

    @Test
    fun initialStateShowsEveryShownItemLoadingWithTheBatteryAndFuelIcons() {
        val state = VehicleDetailsUiState.initial()

        assertTrue(state.header is UiState.Loading)
        assertTrue(state.odometerReadingItem is UiState.Loading)
        assertTrue(state.vehicleHealthItems is UiState.Loading)
        assertTrue(state.vehicleHealthItems.data.isEmpty())

        val range = state.vehicleRangeItem
        assertTrue(range is UiState.Loading)
        assertEquals("", range!!.data.range)
        assertFalse(range.data.isRangeError)
        assertEquals(Drawables.ic_battery, range.data.batteryIconRes)
        assertEquals(Drawables.ic_fuel, range.data.fuelIconRes)
        assertNull(range.data.chargeIcon)
        assertTrue(range.data.isRangeIndicatorOverThreshold)

        val reportIssue = state.reportIssueItem
        assertTrue(reportIssue is UiState.Loading)
        assertEquals("", reportIssue!!.data.headlineText)
        assertFalse(reportIssue.data.showDivider)

        // Items the driver's screen fills in later start empty.
        assertNull(state.driverInfoItem)
        assertNull(state.vehicleLocationItem)
        assertFalse(state.isRefreshing)
        assertFalse(state.isFleetManager)
    }
}
