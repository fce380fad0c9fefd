/*
 * Wraps a PelsaVoViewModel and an integer code as a no-argument function, and each call acts on
 * that fixed code.
 */
package pelsavo

import app.navigation5.NavigationRoute
import app.navigation5.PelsaVoScreen
import app.util.navigateBack
import app.util.navigateTo
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel

class PelsaVoActionLambda(
    private val vm: PelsaVoViewModel,
    private val action: Int
) : () -> Unit {
    /**
     * The code is set once per instance, so repeated calls always repeat the same action.
     */
    override fun invoke() {
        // Codes 0, 1, 2 map to logout, retry, back; every other code navigates to
        // PelsaVoScreen's route.
        when (action) {
            0 -> vm.logout()
            1 -> vm.retry()
            2 -> vm.appNavigator.navigateBack()
            else -> vm.appNavigator.navigateTo(NavigationRoute.route, PelsaVoScreen.endpoint as String, true, 8)
        }
    }
}
