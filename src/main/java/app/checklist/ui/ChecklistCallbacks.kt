/*
 * Dispatches a three-argument callback to a different view model operation chosen by kind, casting
 * the receiver and the arguments to the types that kind needs. Kinds 0 and 1 act on a
 * ChecklistViewModel, kind 2 on a ReportIssueViewModel and any other kind on a
 * NotificationSettingsViewModel. Nothing is checked at construction, so a receiver, kind or
 * argument of the wrong type fails with an exception only when the callback is invoked.
 */
package app.checklist.ui

import app.checklist.viewmodel.SetChecklistSectionQuestionAction
import app.navigation.NavigationTargets
import app.navigation5.ReportIssueScreen
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import com.melbevan.weldevex.lib.model.navigation.ReportedIssueState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Bound references: 0 onPositiveClick, 1 navigateToEditIssue, 2 retryImagesUpload, else validateLowRangeInput
class ChecklistCallbacks(private val receiver: Any?, val kind: Int) : (Any?, Any?, Any?) -> Unit {

   override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
      when (kind) {
         0 -> {
            // Casting to Number and then calling toInt lets the caller pass any boxed numeric type
            // as the index; a null or non-numeric argument throws.
            val index = (p1 as Number).toInt()
            val ok = p2 as Boolean
            val issue = p3 as Boolean
            val viewModel = receiver as ChecklistViewModel
            // This call is synchronous, so the checklist is marked started before the launched
            // action records the answer.
            viewModel.checklistStarted()
            // A new scope over the view model's coroutine context runs the suspending action,
            // using that context's dispatcher and, if the context holds one, its job.
            CoroutineScope(viewModel.coroutineContext).launch { SetChecklistSectionQuestionAction(viewModel, index, ok, issue).invoke() }
         }
         1 -> {
            val categoryIndex = (p1 as Number).toInt()
            val section = (p2 as Number).toInt()
            val question = (p3 as Number).toInt()
            val viewModel = receiver as ChecklistViewModel
            // Reports one question: category name empty, section and question from p2 and p3, no
            // issues yet; the back stack pops up to resultKey, the checklist.
            NavigationHelper.navigate(
               viewModel.appNavigator,
               ReportIssueScreen.toRoute(
                  ReportIssueArgs(
                     ReportIssueOrigin.CHECKLIST,
                     viewModel.templateId,
                     categoryIndex,
                     "",
                     section,
                     question,
                     emptyList<ReportedIssueState>(),
                     viewModel.vehicleId
                  )
               ),
               NavigationTargets.resultKey as String,
               false,
               12
            )
         }
         2 -> {
            val checklistId = p1 as String
            // The cast checks only that p2 is a List; the element types are not checked here, so a
            // wrong element fails later, where it is read as an ImageInfo.
            @Suppress("UNCHECKED_CAST")
            val images = p2 as List<ImageInfo>
            val text = p3 as Boolean
            (receiver as ReportIssueViewModel).retryImagesUpload(checklistId, images, text)
         }
         else -> {
            val input = p1 as String
            val unit = p2 as DistanceUnit
            val setting = p3 as NotificationSetting
            (receiver as NotificationSettingsViewModel).validateLowRangeInput(input, unit, setting)
         }
      }
   }
}
