/*
 * Runs the fleet-cache-first load use case once. It passes in a ResponseMappingLambda built from
 * this view model and 0.
 */
package app.mapping

import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel

class LoadFleetCacheCoroutine(private val viewModel: DriverMiteNexViewModel) {

    suspend operator fun invoke() {
        viewModel.loadFleetCacheFirstUseCase.execute(ResponseMappingLambda(viewModel, 0))
    }
}
