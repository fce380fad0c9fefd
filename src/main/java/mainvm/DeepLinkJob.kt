package mainvm

import android.net.Uri
import android.os.Bundle
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads wallbox charging arguments from a launch's link or extras and asks the screen to open the
 * charging flow. The link's query parameters win over the extras; a launch that lacks the id or the
 * access code opens nothing. [completion] is unused: the launch supplies the continuation.
 */
class DeepLinkJob(
    private val viewModel: MainViewModelImpl,
    private val uri: Uri?,
    private val bundle: Bundle?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = uri?.getQueryParameter("id") ?: bundle?.getString("id")
        val accessCode = uri?.getQueryParameter("accessCode") ?: bundle?.getString("accessCode")
        if (id != null && accessCode != null) {
            viewModel.navigationEvent.postValue(WallBoxChargingArgs(id, accessCode))
        }
    }
}
