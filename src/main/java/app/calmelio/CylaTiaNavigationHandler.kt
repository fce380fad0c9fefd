package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects for [DriverCylaTiaViewModel]: kind 0 takes logout events and leads to the login, any
 * other kind takes the charging state and hands it on.
 */
internal class CylaTiaNavigationHandler(
    private val viewModel: DriverCylaTiaViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.navigateToLogin()
            else -> viewModel.onCalmeLioState(value as CylaTiaUiState)
        }
    }
}
