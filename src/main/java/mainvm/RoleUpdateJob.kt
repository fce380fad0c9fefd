package mainvm

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the profile and publishes the user's role. A failed load leaves the role unchanged.
 * [completion] is unused: the launch supplies the continuation.
 */
class RoleUpdateJob(
    private val viewModel: MainViewModelImpl,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.profileLoadCase.load()
        if (result is ResultType.Success) {
            viewModel.userRole.postValue(result.data.userRole)
        }
    }
}
