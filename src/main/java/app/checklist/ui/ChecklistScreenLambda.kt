package app.checklist.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.stringResource
import app.navigation.NavigationTargets
import app.navigation5.ReportIssueScreen
import app.resources.AppResources
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import com.melbevan.weldevex.lib.model.navigation.ReportedIssueState

/**
 * kind 0 draws the top bar, 1 opens issue reporting for a category, any other value draws the
 * scaffold; the types of p1 and p2 depend on kind.
 */
class ChecklistScreenLambda(val viewModel: ChecklistViewModel, val kind: Int) : (Any?, Any?) -> Unit {

   override fun invoke(p1: Any?, p2: Any?) {
      when (kind) {
         0 -> {
            val composer = p1 as Composer
            // Top bar: skipped when nothing it depends on has changed
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The back action passed here is ChecklistActions kind 0, which navigates up.
               com.bumptech.glide.d.b(
                  stringResource(AppResources.StringResources.inspection, composer, 0),
                  null,
                  ChecklistActions(viewModel, 0),
                  null,
                  composer,
                  0,
                  10
               )
            }
         }
         1 -> {
            val category = p1 as String
            val categoryIndex = (p2 as Number).toInt()
            // checklistStarted runs on every category tap before navigating, not only the first.
            viewModel.checklistStarted()
            // Opens reporting at section 0, question 0, with no issues yet; the result comes back
            // under NavigationTargets.resultKey.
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
         else -> {
            val composer = p1 as Composer
            // Scaffold holding the top bar and the checklist content
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Top bar and content are wrapped with fixed keys; the keys must stay the same
               // across recompositions or their composition state is lost.
               Scaffold(
                  null,
                  composableLambda(composer, 1561572709, true, ChecklistScreenLambda(viewModel, 0)),
                  null,
                  null,
                  null,
                  0,
                  0L,
                  0L,
                  null,
                  composableLambda(composer, -1125574598, true, ChecklistScaffoldContent(viewModel)),
                  composer,
                  805306416,
                  509
               )
            }
         }
      }
   }
}
