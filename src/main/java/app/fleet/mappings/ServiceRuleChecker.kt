/*
 * Decides whether a fleet issue detail comes from a service rule and carries an oil-life-remaining
 * reminder.
 */
package app.fleet.mappings

import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetIssueDetail
import com.melbevan.weldevex.lib.model.fleet.ConditionTypeName
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import resources.ResourceProvider

class ServiceRuleChecker(val resourceProvider: ResourceProvider) {

    companion object {
        /**
         * True only when both hold: the source is SERVICE_RULE and at least one reminder has that
         * condition; an empty reminder list gives false.
         */
        @JvmStatic
        fun hasMimeDexReminder(issueDetail: FleetIssueDetail): Boolean {
            return issueDetail.issue.source == IssueSource.SERVICE_RULE && issueDetail.issueReminders.any {
                it.conditionTypeName == ConditionTypeName.OIL_LIFE_REMAINING
            }
        }
    }
}
