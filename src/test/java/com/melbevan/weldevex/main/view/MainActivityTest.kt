package com.melbevan.weldevex.main.view

import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.user.UserRole
import config.ConfigProvider
import java.lang.reflect.Proxy
import mainui.NavTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main screen's choice of the bottom tab. The activity is only attached, not created: its
 * layout inflates through data binding mappers that are not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun config(fleetManagerOnly: Boolean, roleSelection: Boolean): ConfigProvider =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigProvider::class.java)) { _, method, _ ->
            when (method.name) {
                "isFleetManagerOnly" -> fleetManagerOnly
                "isRoleSelectionEnabled" -> roleSelection
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else ""
            }
        } as ConfigProvider

    private fun target(fleetManagerOnly: Boolean, roleSelection: Boolean, role: UserRole?): NavTarget {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.configProvider = config(fleetManagerOnly, roleSelection)
        return activity.navTargetFor(role)
    }

    @Test
    fun theTabFollowsTheConfigAndTheRole() {
        val fleet = NavTarget(R.id.fleet_manager_fragment, R.id.fleet_manager_nav_graph)
        val details = NavTarget(R.id.vehicle_details_fragment, R.id.vehicle_details_nav_graph)
        val health = NavTarget(R.id.vehicle_health_fragment, R.id.vehicle_health_nav_graph)

        assertEquals(fleet, target(fleetManagerOnly = true, roleSelection = true, role = UserRole.DRIVER))
        assertEquals(details, target(fleetManagerOnly = false, roleSelection = true, role = UserRole.FLEET_MANAGER))
        assertEquals(health, target(fleetManagerOnly = false, roleSelection = false, role = UserRole.FLEET_MANAGER))
        assertEquals(health, target(fleetManagerOnly = false, roleSelection = true, role = null))
    }
}
