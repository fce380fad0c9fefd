package com.melbevan.weldevex.lib.model.association

import org.junit.Assert.assertEquals
import org.junit.Test

class VehicleDetailsTest {

    private fun details(model: String?, year: String?) =
        VehicleDetails("AB-123", "V1", "Van", model, "VIN1", year, false, 0, null, null)

    @Test
    fun modelAndYearAreShownApart() {
        assertEquals("Transit 2020", details("Transit", "2020").getFormattedVehicleModel())
        assertEquals("Transit", details("Transit", null).getFormattedVehicleModel())
    }
}
