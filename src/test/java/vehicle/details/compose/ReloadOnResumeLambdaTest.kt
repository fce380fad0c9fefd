package vehicle.details.compose

import app.vehicle.actions.VehicleDetailsActions
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class ReloadOnResumeLambdaTest {

    @Test
    fun everyModeReloadsTheVehicleDetailsScreenOnResume() {
        val calls = ArrayList<String>()
        val actions = Proxy.newProxyInstance(
            VehicleDetailsActions::class.java.classLoader,
            arrayOf(VehicleDetailsActions::class.java)
        ) { _, method, _ -> calls.add(method.name); null } as VehicleDetailsActions

        ReloadOnResumeLambda(actions, 0).invoke()
        ReloadOnResumeLambda(actions, 1).invoke()

        assertEquals(listOf("reloadScreenOnResume", "reloadScreenOnResume"), calls)
    }
}
