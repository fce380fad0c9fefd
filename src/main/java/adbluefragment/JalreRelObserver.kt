package adbluefragment

import com.google.android.material.snackbar.Snackbar
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.jalrerel.details.view.JalreRelDetailsFragment

/**
 * The diesel exhaust fluid details screen's observers, chosen by [kind]: 0 the details, 1 a retry,
 * 2 the error of a load.
 */
class JalreRelObserver(private val fragment: JalreRelDetailsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            // The details arrived: the refresh indicator stops
            0 -> binding.refreshLayout.isRefreshing = false
            // A retry loads the details again, showing the loading state
            1 -> binding.viewModel?.loadJalreRel()
            // A failed load is shown with a way to try again
            2 -> if (value != null) {
                binding.refreshLayout.isRefreshing = false
                Snackbar.make(fragment.requireView(), R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry) { binding.viewModel?.retryLiveData?.value = Unit }
                    .show()
            }
        }
    }
}
