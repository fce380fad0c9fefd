/*
 * Dispatches a two-argument callback by kind to checklist, report-issue, message, JSON decoding or
 * notification-settings logic, casting the receiver to whatever that kind needs. Most kinds return
 * Unit after calling the receiver; kind 4 returns a Boolean and kind 5 returns a String or null,
 * so callers must know which kind they hold. A mismatched receiver or argument type fails only
 * when the handler is invoked.
 */
package app.checklist.ui

import androidx.lifecycle.viewModelScope
import app.json.JsonDecodingState
import app.metadata.kinds.TypeDescriptor
import app.report.issues.replaceReportIssueCoroutine
import app.resources.AppResources
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import kotlinx.coroutines.launch

// Bound references: 0 resolved, 1 unresolved, 2 onIssueQuestionInputChanged, 3 onClickMessageDetailVin,
// 4 readIfAbsent, 5 getTextFieldSupportingText, else updateCheckboxState
class ChecklistStateHandler(private val receiver: Any?, val kind: Int) : (Any?, Any?) -> Any? {

   override fun invoke(p1: Any?, p2: Any?): Any? {
      return when (kind) {
         0 -> {
            val issueState = p1 as IssueState
            val issue = p2 as ChecklistStateReportIssue
            (receiver as ChecklistViewModel).resolved(issueState, issue)
            // Unit is returned explicitly because the handler's result type is Any?, shared with
            // the kinds that return values.
            Unit
         }
         1 -> {
            val issueState = p1 as IssueState
            val issue = p2 as ChecklistStateReportIssue
            (receiver as ChecklistViewModel).resolved(issueState, issue)
            Unit
         }
         2 -> {
            val question = p1 as ChecklistStateReportIssue
            val answer = p2 as String
            val viewModel = receiver as ReportIssueViewModel
            // The replacement suspends, so it is launched in viewModelScope and the callback
            // returns before it finishes.
            viewModel.viewModelScope.launch { viewModel.replaceReportIssueCoroutine(question, answer) }
            Unit
         }
         3 -> {
            val messageVin = p1 as EvtaLiaVehicle
            val msgType = p2 as MessageType
            (receiver as MessageDetailsViewModel).onClickMessageDetailVin(messageVin, msgType)
            Unit
         }
         4 -> {
            val descriptor = p1 as TypeDescriptor
            val index = (p2 as Number).toInt()
            val decodingState = receiver as JsonDecodingState
            // An absent element may be read only when it is not optional and its type is nullable
            val absentAllowed = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
            // The flag is stored on the decoding state as well as returned. For example, an
            // element at index 2 that is not optional and has a nullable type gives true, while an
            // optional element gives false whatever its nullability.
            decodingState.absentAllowed = absentAllowed
            absentAllowed
         }
         5 -> {
            val unit = p1 as DistanceUnit
            val isError = p2 as Boolean
            val lowRangeTextFieldValidator = (receiver as NotificationSettingsViewModel).lowRangeTextFieldValidator
            // With isError true, KM gives the kilometres prompt and any other unit gives the miles
            // prompt; with isError false the result is null whatever the unit.
            if (isError) {
               val stringProvider = lowRangeTextFieldValidator.stringProvider
               if (unit == DistanceUnit.KM) {
                  stringProvider.getString(AppResources.StringResources.enter_a_value_kilometres)
               } else {
                  stringProvider.getString(AppResources.StringResources.enter_a_value_miles)
               }
            } else {
               null
            }
         }
         else -> {
            // Any kind above 5, or any negative kind, reaches this branch.
            val setting = p1 as NotificationSetting
            val isEnabled = p2 as Boolean
            (receiver as NotificationSettingsViewModel).updateCheckboxState(setting, isEnabled)
            Unit
         }
      }
   }
}
