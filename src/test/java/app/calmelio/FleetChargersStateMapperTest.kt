package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsUiType
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Test

class FleetChargersStateMapperTest {

    @Test
    fun homeChargerStateReachesBothTabsAndClearsTitle() {
        val initial = CylaTiaUiState.initial()
        val charging = CylaTiaDetailsItem(CylaTiaDetailsUiType.Charging("Drive A"))
        val home = initial.copy(
            ownerChargerNameTitle = "Drive A",
            ownerChargerDetailsItem = charging,
            fleetHomeChargers = listOf(charging),
            isLoading = false,
            isRefreshing = true,
            errorState = ErrorState.ConnectivityError
        )
        val fleet = FleetChargersUiState(
            homeChargersTab = FleetChargerTab.HomeChargersTab(
                initial.fleetChargingHistoryCard, emptyList(), isLoading = true
            ),
            myChargerTab = FleetChargerTab.MyChargerTab(
                "", initial.ownerChargerDetailsItem, initial.ownerChargingHistoryCard,
                isLoading = true, errorState = ErrorState.NoError
            ),
            isRefreshing = false,
            navigationBarTitle = "Drive A",
            vehicleVin = "VIN1",
            errorState = ErrorState.NoError
        )

        val mapped = FleetChargersClearState.clearState(FleetChargersStateMapper(home)(fleet))

        assertEquals(listOf(charging), mapped.homeChargersTab.fleetHomeChargers)
        assertEquals(false, mapped.homeChargersTab.isLoading)
        assertEquals("Drive A", mapped.myChargerTab.ownerChargerNameTitle)
        assertEquals(charging, mapped.myChargerTab.ownerChargerDetailsItem)
        assertEquals(ErrorState.ConnectivityError, mapped.myChargerTab.errorState)
        assertEquals(ErrorState.ConnectivityError, mapped.errorState)
        assertEquals(true, mapped.isRefreshing)
        assertEquals(null, mapped.navigationBarTitle)
        assertEquals(null, mapped.vehicleVin)
    }
}
