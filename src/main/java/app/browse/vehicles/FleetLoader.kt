/*
 * Starts the view model's fleet load use case with a ResponseMappingLambda bound to the same view
 * model.
 */
package app.browse.vehicles

import app.mapping.ResponseMappingLambda
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel

class FleetLoader(private val viewModel: ManagerMiteNexViewModel) {
    suspend fun load() {
        viewModel.loadFleetUseCase.execute(ResponseMappingLambda(viewModel, 22))
    }
}
