package productivity

import com.melbevan.weldevex.feature.productivity.presentation.view.ProductivityFragment
import com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl
import mainui.BaseActivity
import productivitymodel.ProductivityDeeplinkAction
import productivitystate.ProductivityStatus

/**
 * The productivity screen's observers, picked by [kind]: 0 takes the view model's events (a deep
 * link's wallbox charging opens through the activity), 1 its status, which goes into the screen's
 * state.
 */
class ProductivityObserver(
    private val fragment: ProductivityFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value is ProductivityDeeplinkAction) {
                (fragment.requireActivity() as BaseActivity).openWallboxCharging(value.args)
            }
            1 -> if (value is ProductivityStatus) {
                val uiState = (fragment.viewModel as ProductivityViewModelImpl).uiState
                uiState.value = uiState.value.copy(status = value)
            }
            else -> throw IllegalStateException("No productivity observer of kind $kind")
        }
    }
}
