/*
 * Runs a single call that sets up the terms view model's state from the given navigation
 * arguments.
 */
package terms.conditions

import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs

class InitTermsCoroutine(
    private val viewModel: TermsConditionsViewModel,
    private val args: TermsAndConditionArgs
) {
    fun run() {
        viewModel.initState(args)
    }
}
