package consentoptionsview

import androidx.navigation.NavDirections
import com.melbevan.weldevex.feature.privacy.consent.policy.view.ConsentOptionsFragment
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import nav.ViewHelper

/**
 * The consent options screen's observers, chosen by [kind]: 0 the consent selections, 1 the
 * screen's status, both of which lead on where they carry a destination; 2 an API error, shown
 * over the screen.
 */
class ConsentOptionsObserver(private val fragment: ConsentOptionsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> if (value is NavDirections) fragment.binding.navigate(value)
            2 -> if (value is ApiErrorCode) ViewHelper(fragment.requireActivity()).handleError(value, fragment.viewModel)
        }
    }
}
