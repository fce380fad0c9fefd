package productivitymodel

import com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the productivity data once a VIN has been stored in the view model's state.
 * [completion] is unused: the launch supplies the continuation.
 */
class ProductivityVinLoadJob(
    private val viewModel: ProductivityViewModelImpl,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProductivity()
    }
}
