/*
 * Callable that initialises the details view model's state from the navigation arguments captured
 * at construction.
 */
package jalrerel.details.state

import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs

class InitStateContinuation(private val viewModel: JalreRelDetailsViewModel, private val args: JalreRelArgs) {
    operator fun invoke() {
        viewModel.initState(args)
    }
}
