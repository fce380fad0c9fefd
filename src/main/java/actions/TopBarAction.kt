package actions

import app.api.NavigateBack
import app.api.NavigateEvent
import com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel

/**
 * The top bar's navigation button on the driver privacy mode screen: a click asks [viewModel] to go
 * back. kind tells which screen callback the instance was built for.
 */
internal class TopBarAction(
    private val viewModel: DriverPrivacyModeViewModel,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(NavigateEvent(NavigateBack))
    }
}
