package productivitymodel

import com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl
import com.melbevan.weldevex.lib.model.ResultType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import productivitystate.ProductivityStatus

/**
 * Loads the productivity data of the VIN in the view model's state: loading while the call runs,
 * then loaded on success or the call's error state. [completion] is unused: the launch supplies
 * the continuation.
 */
class ProductivityLoadJob(
    private val viewModel: ProductivityViewModelImpl,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(isLoading = true)
        when (val result = viewModel.productivityRepository.loadProductivity(uiState.value.vin)) {
            is ResultType.Success ->
                uiState.value = uiState.value.copy(isLoading = false, status = ProductivityStatus.LOADED)
            is ResultType.Error ->
                uiState.value = uiState.value.copy(isLoading = false, appError = result.state)
        }
    }
}
