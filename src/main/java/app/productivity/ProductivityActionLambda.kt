package app.productivity

import app.checklist.loading.SetNoErrorStateReducer
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel

/**
 * Runs the productivity screen's action picked by [kind]: 4 opens the vehicle history to change
 * the vehicle, 5 opens the checklist, 6 goes to the login, 7 clears the error shown and 8 opens
 * the home charger screen. Other kinds do nothing.
 */
class ProductivityActionLambda(
    private val viewModel: ProductivityViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> viewModel.navigateToVehicleHistory()
            5 -> viewModel.navigateToChecklist()
            6 -> viewModel.navigateToLogin()
            7 -> viewModel.setState(SetNoErrorStateReducer)
            8 -> viewModel.navigateToCalmeLio()
        }
    }
}
