/*
 * Packs the arguments of one of two click actions into a no-argument function object, so one class
 * can serve as the onClick for either an issue option or a vehicle choice. Each constructor fixes
 * kind and fills the shared slots, and invoke casts those slots back according to kind.
 */
package app.checklist.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checklist.ui.ChecklistStateHandler
import app.lambdas.ViewModelFunctionReference
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import feature.dispatch.DispatchLambda

// kind 0 forwards a chosen issue option, kind 1 handles a chosen vehicle
class ReportIssueCallback : () -> Unit {
    /**
     * Set only by the constructors, to 0 or 1; what first, second, third, fourth and callback hold
     * depends on it.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val callback: Function1<*, *>
    val third: Any?
    val fourth: Any?

    constructor(
            vehicle: Vehicle,
            keyboardController: SoftwareKeyboardController?,
            onFteVehicle: ViewModelFunctionReference,
            selectedVehicle: MutableState<*>,
            isSelected: MutableState<*>,
    ) {
        kind = 1
        first = vehicle
        second = keyboardController
        callback = onFteVehicle
        third = selectedVehicle
        fourth = isSelected
    }

    constructor(
            onSelect: Function1<*, *>,
            option: Pair<*, *>,
            onIssueQuestionInputChanged: (ChecklistStateReportIssue, String) -> Any?,
            question: ChecklistStateReportIssue,
            hideKeyboard: () -> Unit,
    ) {
        kind = 0
        callback = onSelect
        first = option
        second = onIssueQuestionInputChanged
        third = question
        fourth = hideKeyboard
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The selection callback runs first, then the question-change callback receives the
            // question and the option's first value, and the keyboard is hidden last.
            0 -> {
                val option = first as Pair<*, *>
                (callback as (Any?) -> Any?).invoke(option.first)
                (second as (ChecklistStateReportIssue, Any?) -> Any?).invoke(third as ChecklistStateReportIssue, option.first)
                (fourth as () -> Any?).invoke()
            }
            else -> {
                val vehicle = first as Vehicle
                // An FTE vehicle is not stored as the selection: the keyboard is hidden when a
                // controller exists and the callback gets true. Any other vehicle becomes
                // selectedVehicle and isSelected is set to true.
                if (vehicle.subscriptionType == SubscriptionType.FTE) {
                    (second as SoftwareKeyboardController?)?.hide()
                    (callback as (Any?) -> Any?).invoke(true)
                } else {
                    (third as MutableState<Any?>).value = vehicle
                    (fourth as MutableState<Any?>).value = true
                }
            }
        }
    }
}
