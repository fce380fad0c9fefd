package extensions

import app.injection.ChecklistRepositoryHolder
import app.listitem.ListItemStandardData
import app.resources.Drawables
import app.resources.StringResources
import app.resources6.ResourceProviderHolder
import app.resources6.UiMapper
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** The checklist status of the vehicle, read through the held repository. */
suspend operator fun ChecklistRepositoryHolder.invoke(vehicleId: String): ResultType<ChecklistStatus> =
    checklistRepository.fetchStatus(vehicleId)

/**
 * The vehicle inspection list item: completed shows a check icon, otherwise the open issue count
 * as a badge beside the caret; an error shows the failed-update text and no icon. The texts are
 * those of the productivity inspection tile.
 */
operator fun UiMapper.invoke(
    isCompleted: Boolean = false,
    openIssueCount: Int = 0,
    isError: Boolean = false,
    onClick: () -> Unit,
): UiState<ListItemStandardData, ErrorState> {
    val resourceProvider = (this as ResourceProviderHolder).resourceProvider
    val supportingText = when {
        isError -> resourceProvider.getString(StringResources.update_failed) + ". " +
            resourceProvider.getString(StringResources.pull_to_refresh)
        isCompleted -> resourceProvider.getString(StringResources.youre_up_to_date)
        else -> resourceProvider.getString(StringResources.due_today)
    }
    return UiState.Content(
        ListItemStandardData(
            headlineText = resourceProvider.getString(StringResources.inspection),
            supportingText = supportingText,
            showBadge = !isError && !isCompleted && openIssueCount > 0,
            badgeNumber = openIssueCount,
            actionIcon = when {
                isError -> null
                isCompleted -> Drawables.ic_checkmark_circle
                else -> Drawables.ic_caret_right_primary
            },
            onClick = onClick,
        )
    )
}
