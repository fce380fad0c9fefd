/*
 * Seeds the MiteNex view model's state from the navigation arguments given at construction;
 * initialize only forwards them to initState.
 */
package app.browse.vehicles

import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs

class FilterStateInitializer(
    private val viewModel: ManagerMiteNexViewModel,
    private val args: MiteNexArgs
) {

    fun initialize() = viewModel.initState(args)
}
