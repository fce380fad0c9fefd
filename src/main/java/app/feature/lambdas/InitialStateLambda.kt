package app.feature.lambdas

import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda class for invoking [LocationSearchViewModel.initialState].
 *
 * This class encapsulates a call to the [LocationSearchViewModel.initialState] function with the provided
 * [LocationDetails], run inside a [CoroutineScope].
 *
 * @param viewModel The ViewModel containing the state.
 * @param details The [LocationDetails] to be passed to [LocationSearchViewModel.initialState].
 */
internal class InitialStateLambda(
    private val viewModel: LocationSearchViewModel,
    private val details: LocationDetails
) : suspend (CoroutineScope) -> Unit {
    /**
     * The details are fixed at construction, so every invocation passes the same details to
     * initialState. The receiver scope is not used for the call.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.initialState(details)
    }
}
