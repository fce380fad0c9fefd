/*
 * Fetches the owner's home charger energy data and folds it into the productivity state. The first
 * item of a successful list goes to a state reducer, and an error clears the home charger tile.
 */
package app.checklist.loading

import app.lambdas.SwitchLambda as StateReducer
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.lib.model.ResultType

class FetchHomeChargersLambda(private val viewModel: ProductivityViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.getHomeChargersUseCase.fetchEnergyDelivered(CalmeLioType.OWNER)
        if (value is ResultType.Success) {
            // An empty success list gives null here, and then the state is left untouched.
            val value2 = (value.data as List<*>).firstOrNull() as CylaTiaDetails?
            if (value2 != null) {
                viewModel.setState(StateReducer(11, viewModel, value2) as (ProductivityUiState) -> ProductivityUiState)
            }
        } else if (value is ResultType.Error) {
            viewModel.setState(ProductivityStateReducer.CLEAR_HOME_CHARGER)
        }
    }
}
