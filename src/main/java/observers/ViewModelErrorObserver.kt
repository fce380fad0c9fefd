package observers

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.melbevan.weldevex.R
import logbooklist.LogbookListListener

/**
 * Shows the API errors a screen's view model reports, chosen by [kind]: 21, the logbook list,
 * shows a lasting snackbar whose retry refreshes the list.
 */
class ViewModelErrorObserver(
    private val fragment: Fragment,
    private val kind: Int,
    private val viewModel: Any
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        when (kind) {
            21 -> if (error != null) {
                Snackbar.make(fragment.requireView(), R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry) { (viewModel as LogbookListListener).onRefresh() }
                    .show()
            }
            else -> throw IllegalStateException("Unknown error observer kind: $kind")
        }
    }
}
