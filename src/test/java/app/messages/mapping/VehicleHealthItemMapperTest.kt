package app.messages.mapping

import app.resources.Drawables
import com.melbevan.weldevex.lib.model.vehiclehealth.Indicators
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRelIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.model.vehiclehealth.TyrePosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class VehicleHealthItemMapperTest {
    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    private val open: () -> Unit = {}

    private fun tyre(position: TyrePosition, lit: Boolean) = PelsaVo(2.4, "bar", position, lit)

    @Test
    fun tyrePressureCountsLitTyresAndOnlyOpensWhenDataIsThere() {
        val mapper = VehicleHealthItemMapper(resources, 0)
        val tyres = listOf(
            tyre(TyrePosition.FRONT_LEFT, true), tyre(TyrePosition.FRONT_RIGHT, false),
            tyre(TyrePosition.REAR_OUTER_LEFT, true), tyre(TyrePosition.REAR_OUTER_RIGHT, false),
        )
        val low = mapper.toIndicatorItem(tyres, open)
        assertEquals("Tyre pressure", low.headlineText)
        assertEquals("2 tyres have low pressure", low.supportingText)
        assertEquals(2, low.badgeNumber)
        assertTrue(low.showBadge)
        assertEquals(Drawables.ic_caret_right_primary, low.actionIcon)
        assertSame(open, low.onClick)

        val unknown = mapper.toIndicatorItem(null, open)
        assertEquals("Could not fetch data", unknown.supportingText)
        assertFalse(unknown.showBadge)
        assertNull(unknown.actionIcon)
        assertNull(unknown.onClick)
    }

    @Test
    fun lowDieselExhaustFluidShowsABadgeAndOpensTheDetails() {
        val fluid = JalreRel(true, 12, "%", 80.0, "km", Indicators(JalreRelIndicator.LOW))
        val item = VehicleHealthItemMapper(resources, 4).toIndicatorItem(fluid, open)
        assertEquals("Low refill needed", item.supportingText)
        assertTrue(item.showBadge)
        assertSame(open, item.onClick)
    }
}
