package visibility

import com.melbevan.weldevex.feature.jalrerel.details.view.JalreRelDetailsFragment
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl
import screenstate.ScreenStates

/**
 * Follows what a details screen shows, chosen by [kind]: 8 keeps the diesel exhaust fluid screen's
 * refresh indicator running while its view model ([viewModel]) loads.
 */
class AdBlueVisibilityObserver(
    private val fragment: JalreRelDetailsFragment,
    private val kind: Int,
    private val viewModel: JalreRelDetailsViewModelImpl
) : (ScreenStates) -> Unit {
    override fun invoke(state: ScreenStates) {
        when (kind) {
            8 -> fragment.binding.refreshLayout.isRefreshing =
                state == ScreenStates.LOADING
        }
    }
}
