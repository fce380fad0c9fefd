/*
 * Provides the pieces of the checklist screen, picked by kind. Kind 0 composes what the Scaffold
 * uses as its topBar, passing the inspection title string and a navigate-up action. Kind 1 opens
 * issue reporting for a chosen category. Any other kind composes the whole Scaffold, building the
 * topBar from a kind 0 instance and the body from ChecklistScaffoldContent, so both share one view
 * model.
 */
package app.checklist.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.navigation.NavigationTargets
import app.navigation5.ReportIssueScreen
import app.resources.AppResources
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import com.melbevan.weldevex.lib.model.navigation.ReportedIssueState

class ChecklistScreenLambda(val viewModel: ChecklistViewModel, val kind: Int) : (Any?, Any?) -> Unit {

   /**
    * For the composing kinds, p1 must be the Composer and p2 the change flags as a Number; any
    * other arguments make the casts in composeContent throw.
    */
   override fun invoke(p1: Any?, p2: Any?) {
      when (kind) {
         0 -> composeContent(p1, p2) {
            com.bumptech.glide.d.b(
               stringResource(AppResources.StringResources.inspection),
               onNavigationClick = ChecklistActions(viewModel, 0)
            )
         }
         1 -> {
            val category = p1 as String
            val categoryIndex = (p2 as Number).toInt()
            // The checklist is marked started before navigation, so choosing a category counts as
            // starting even if the user leaves the reporting screen.
            viewModel.checklistStarted()
            // Opens reporting at section 0, question 0, with no issues yet; the back stack
            // pops up to NavigationTargets.resultKey, the checklist.
            NavigationHelper.navigate(
               viewModel.appNavigator,
               ReportIssueScreen.toRoute(
                  ReportIssueArgs(
                     ReportIssueOrigin.CHECKLIST,
                     viewModel.templateId,
                     categoryIndex,
                     category,
                     0,
                     0,
                     emptyList<ReportedIssueState>(),
                     viewModel.vehicleId
                  )
               ),
               NavigationTargets.resultKey as String,
               false,
               12
            )
         }
         else -> composeContent(p1, p2) {
            // Scaffold holding the top bar and the checklist content
            Scaffold(
               topBar = { ChecklistScreenLambda(viewModel, 0).invoke(currentComposer, 0) },
               content = { ChecklistScaffoldContent(viewModel).invoke(it, currentComposer, 0) }
            )
         }
      }
   }

   // Runs composable content with the composer and change flags this callback was invoked with.
   @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
   private fun composeContent(composer: Any?, changed: Any?, body: @Composable () -> Unit) {
      (body as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
   }
}
