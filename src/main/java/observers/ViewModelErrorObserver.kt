package observers

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl
import handlers.LoadingHandler
import logbooklist.LogbookListListener

/**
 * A screen's observer of the API errors its view model reports, picked by [kind]: 20 (the logbook
 * merge screen) ends the loading state its view model shows; 21 (the logbook list) shows a lasting
 * snackbar whose retry refreshes the list, and ignores a cleared (null) error; 23 (the
 * productivity screen) shows the same snackbar, whose retry loads the screen again.
 */
class ViewModelErrorObserver(
    private val fragment: Fragment,
    private val kind: Int,
    private val viewModel: Any
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        when (kind) {
            20 -> (viewModel as LoadingHandler).hideLoading()
            21 -> if (error != null) {
                Snackbar.make(fragment.requireView(), R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry) { (viewModel as LogbookListListener).onRefresh() }
                    .show()
            }
            23 -> if (error != null) {
                Snackbar.make(fragment.requireView(), R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry) { (viewModel as ProductivityViewModelImpl).loadProductivity() }
                    .show()
            }
            else -> throw IllegalStateException("No error observer of kind $kind")
        }
    }
}
