/*
 * Fetches issue reminders for one vehicle and issue type and fills each reminder's description
 * with a localized line about its threshold. It then sorts them, groups them by issue, and both
 * writes them out and publishes them in the view model state. The text is chosen by condition
 * type, severity and, for odometer, the distance unit. Default service rules always get the
 * oil-life text plus a default-rule note. On an error result the reminders state is untouched.
 */
package feature.dorrorex

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.ConditionTypeName
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import comparators.IssueSortComparator
import app.format.ThresholdFormatter as NumberFormatter
import app.resources.StringResources as Strings

class IssueRemindersLoader(
    private val viewModel: FleetManagerIssuesViewModel,
    private val vin: String,
    private val issueType:String
) {
    suspend operator fun invoke() {
        val result = viewModel.fleetIssueReminderRepository.getIssueReminders(
            vin = vin,
            issueType = issueType
        )
        if (result is ResultType.Success) {
            val issueRemindersToDescriptionMapper = viewModel.uiRemindersMapper
            val remindersList = result.data
            val updatedList = remindersList.map { details ->
                val description = ArrayList<String>()
                // Fractional remainders are truncated by toInt, e.g. 12.7 becomes 12.
                val remainder = details.thresholdRemainder?.toInt()
                val isKm = details.thresholdValueUnit == DistanceUnit.KM.apiValue
                // A null isDefault counts as not default.
                val isDefaultRule = details.serviceRuleReference.isDefault == true
                val resources = issueRemindersToDescriptionMapper.resources
                if (!isDefaultRule) {
                    // With no remainder, a non-default reminder gets an empty description.
                    if (remainder != null) {
                        // The sign is dropped so the wording carries the direction, e.g. -15
                        // formats as 15 with an over-the-threshold string.
                        val formatted = NumberFormatter.format(Math.abs(remainder))
                        // Condition types not listed here leave the description empty.
                        when (details.conditionTypeName) {
                            ConditionTypeName.TIME -> {
                                // Any severity other than ACTION_SOON, including null, picks the
                                // over-the-threshold text.
                                if (details.severityType == "ACTION_SOON") {
                                    description.add(resources.getString(Strings.days_left_until_reaching_threshold, formatted))
                                } else {
                                    description.add(resources.getString(Strings.days_over_the_threshold, formatted))
                                }
                            }
                            ConditionTypeName.ENGINE_HOURS -> {
                                if (details.severityType == "ACTION_SOON") {
                                    description.add(resources.getString(Strings.hours_left_until_reaching_threshold, formatted))
                                } else {
                                    description.add(resources.getString(Strings.hours_over_the_threshold, formatted))
                                }
                            }
                            ConditionTypeName.OIL_LIFE_REMAINING -> {
                                // Oil life uses the raw truncated remainder, keeping its sign and
                                // skipping the formatter.
                                description.add(resources.getString(Strings.oil_life_remaining_value, remainder))
                            }
                            ConditionTypeName.ODOMETER -> {
                                val isActionSoon = details.severityType == "ACTION_SOON"
                                if (isKm) {
                                    if (isActionSoon) {
                                        description.add(resources.getString(Strings.km_left_until_reaching_threshold, formatted))
                                    } else {
                                        description.add(resources.getString(Strings.km_over_the_threshold, formatted))
                                    }
                                } else {
                                    if (isActionSoon) {
                                        description.add(resources.getString(Strings.miles_left_until_reaching_threshold, formatted))
                                    } else {
                                        description.add(resources.getString(Strings.miles_over_the_threshold, formatted))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Default rules skip the condition checks and join two strings into one entry;
                    // the remainder passed here may be null.
                    description.add(
                        resources.getString(Strings.oil_life_remaining_value, details.thresholdRemainder?.toInt()) +
                            resources.getString(Strings.service_rule_default_desc)
                    )
                }
                // Each reminder object is changed in place and returned, so the list holds the
                // same instances as the repository result.
                details.description = description
                details
            }
            // groupBy keeps the sorted order inside each group and orders the groups by their
            // first appearance.
            val groupedIssueReminders =
                updatedList.sortedWith(IssueSortComparator(2)).groupBy { it.issue  }

            val reminderUiState = FleetManagerIssueRemindersUiState(groupedIssueReminders)

            // The entries are written out before the new state is set.
            viewModel.updateIssueReminderDescUseCase.writeEntries(
                reminderUiState.issueReminders
            )
            viewModel.setState { copy(issueReminders = reminderUiState) }
        } else if (result is ResultType.Error) {
            // Reminder details stay as they were. Loading is cleared and the error screen is shown.
            viewModel.setState(IssueStateReducer.showContent)
        }
    }
}
