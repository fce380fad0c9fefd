/*
 * Handles a click by index: 0 logs out, and any other index resets the screen to an initial state
 * with an empty VIN and the debug mock-API default.
 */
package app.onboarding

import app.ui.components.DebugDefaults
import com.melbevan.weldevex.feature.onboarding.viewmodel.EnterVinViewModel
import com.melbevan.weldevex.lib.core.model.UiState

class EnterVinActionLambda(
    private val viewModel: EnterVinViewModel,
    private val clickedIndex: Int
) : () -> Unit {
        override fun invoke() {
            when (clickedIndex) {
                0 -> viewModel.logout()
                else -> {
                    viewModel._uiState.value = UiState.Initial(EnterVinUiState("", DebugDefaults.useMockApiInDebug))
                }
            }
        }
}
