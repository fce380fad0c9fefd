package mainvm

import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import update.UpdateCheckDue

/**
 * Records the time of this update check and asks the screen to run it. [completion] is unused: the
 * launch supplies the continuation.
 */
class UpdateCheckJob(
    private val viewModel: MainViewModelImpl,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pathProvider.store.preferences.edit()
            .putLong("UPDATE_CHECK_TIME_KEY", System.currentTimeMillis())
            .apply()
        viewModel.updateState.postValue(UpdateCheckDue)
    }
}
