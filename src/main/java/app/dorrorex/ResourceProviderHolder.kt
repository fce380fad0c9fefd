/*
 * Builds reminder texts from string resources and puts the reminders into the issues screen state.
 * map first sets each reminder's description through describe, which picks wording by default
 * rule, condition type, severity and distance unit. It then sorts the reminders, groups them by
 * issue and copies the state.
 */
package app.dorrorex

import app.format.ThresholdFormatter
import app.resources.ResourceProvider
import app.resources.StringResources as Strings
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.fleet.ConditionTypeName
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import comparators.IssueSortComparator

/**
 * Keeps a ResourceProvider and maps fetched issue reminders into the issues screen state.
 */
class ResourceProviderHolder(
    private val resourceProvider: ResourceProvider,
) {
    /** The resource provider the reminder texts are read from. */
    val resources: ResourceProvider get() = resourceProvider

    /**
     * Gives each reminder its description, then sorts the reminders and groups them by issue
     * into the state's reminders. The descriptions are set on the given items.
     */
    fun map(state: FleetManagerIssuesUiState, reminders: List<IssueReminderDetails>): FleetManagerIssuesUiState {
        val described = reminders.map { details ->
            details.description = describe(details)
            details
        }
        // Reminders whose issues are equal share one group, in comparator order.
        val grouped = described.sortedWith(IssueSortComparator(2)).groupBy { it.issue }
        // Only the reminders part changes; copy keeps every other field of the state.
        return state.copy(issueReminders = FleetManagerIssueRemindersUiState(grouped))
    }

    private fun describe(details: IssueReminderDetails): List<String> {
        val description = ArrayList<String>()
        // A null remainder stays null; a fractional value is cut toward zero, so 12.7 gives 12.
        val remainder = details.thresholdRemainder?.toInt()
        // A null isDefault counts as not default. A default rule always returns one joined text
        // and skips the condition type checks, even when the remainder is null.
        if (details.serviceRuleReference.isDefault == true) {
            description.add(
                resourceProvider.getString(Strings.oil_life_remaining_value, remainder) +
                    resourceProvider.getString(Strings.service_rule_default_desc)
            )
            return description
        }
        // With no remainder a non-default rule gets an empty list.
        if (remainder == null) return description
        // The text says left or over, so the sign is dropped.
        val formatted = ThresholdFormatter.format(Math.abs(remainder))
        // Any severity other than ACTION_SOON selects the "over the threshold" wording.
        val isActionSoon = details.severityType == "ACTION_SOON"
        when (details.conditionTypeName) {
            ConditionTypeName.TIME -> description.add(
                resourceProvider.getString(
                    if (isActionSoon) Strings.days_left_until_reaching_threshold else Strings.days_over_the_threshold,
                    formatted
                )
            )
            ConditionTypeName.ENGINE_HOURS -> description.add(
                resourceProvider.getString(
                    if (isActionSoon) Strings.hours_left_until_reaching_threshold else Strings.hours_over_the_threshold,
                    formatted
                )
            )
            // Oil life shows the signed remainder, not the formatted absolute value.
            ConditionTypeName.OIL_LIFE_REMAINING -> description.add(
                resourceProvider.getString(Strings.oil_life_remaining_value, remainder)
            )
            ConditionTypeName.ODOMETER -> {
                // Any unit other than the kilometre API value is shown in miles.
                val isKm = details.thresholdValueUnit == DistanceUnit.KM.apiValue
                val resId = when {
                    isKm && isActionSoon -> Strings.km_left_until_reaching_threshold
                    isKm -> Strings.km_over_the_threshold
                    isActionSoon -> Strings.miles_left_until_reaching_threshold
                    else -> Strings.miles_over_the_threshold
                }
                description.add(resourceProvider.getString(resId, formatted))
            }
        }
        return description
    }
}
