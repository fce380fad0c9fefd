package app.alverio

import com.melbevan.weldevex.lib.model.fleet.ConditionTypeName
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.network.response.IssueReminderDetails as IssueReminderDetailsResponse

/**
 * The reminder as the app keeps it. The condition name becomes its enum constant, and the
 * description starts empty: the screens fill it in for the user's units and language.
 */
fun IssueReminderDetailsResponse.toIssueReminderDetails(): IssueReminderDetails =
    IssueReminderDetails(
        id,
        issue,
        ConditionTypeName.valueOf(conditionTypeName),
        thresholdRemainder,
        severityType,
        thresholdValue,
        thresholdValueUnit,
        ServiceRuleReference(serviceRuleReference.name, serviceRuleReference.id, serviceRuleReference.isDefault),
        emptyList()
    )
