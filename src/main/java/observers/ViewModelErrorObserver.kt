package observers

import androidx.fragment.app.Fragment
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import handlers.LoadingHandler

/**
 * A screen's observer of the API errors its view model reports, picked by [kind]: 20 (the logbook
 * merge screen) ends the loading state its view model shows.
 */
class ViewModelErrorObserver(
    private val fragment: Fragment,
    private val kind: Int,
    private val viewModel: Any
) : (ApiErrorCode) -> Unit {

    override fun invoke(errorCode: ApiErrorCode) {
        when (kind) {
            20 -> (viewModel as LoadingHandler).hideLoading()
            else -> throw IllegalStateException("No error observer of kind $kind")
        }
    }
}
