/*
 * Maps an integer action id to one checklist view model operation, run when invoked with no
 * arguments: reloading the checklist for its vehicle, uploading images, submitting, opening
 * vehicle history or navigating up. Ids 0 and 5, and any id outside 0 to 5, all navigate up.
 */
package app.checklist.ui

import androidx.lifecycle.viewModelScope
import app.checklist.viewmodel.UploadChecklistImagesAction
import app.navigation5.VehicleHistoryScreen
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import kotlinx.coroutines.launch

class ChecklistActions(val viewModel: ChecklistViewModel, val action: Int) : () -> Unit {

   override fun invoke() {
      when (action) {
         0 -> viewModel.navigateUp()
         1 -> viewModel.loadChecklist(viewModel.vehicleId)
         // Image upload suspends, so it is launched in viewModelScope and ends if the view model
         // is cleared.
         2 -> viewModel.viewModelScope.launch { UploadChecklistImagesAction(viewModel).invoke() }
         3 -> viewModel.submitChecklist()
         4 -> NavigationHelper.navigate(viewModel.appNavigator, VehicleHistoryScreen.toRoute(VehicleHistoryArgs.init()), null, true, 10)
         5 -> viewModel.navigateUp()
         else -> viewModel.navigateUp()
      }
   }
}
