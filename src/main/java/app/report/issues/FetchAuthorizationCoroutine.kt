/*
 * Fetches the access token outside the dispatcher context, then switches to that context to store
 * it with the workspace id.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import kotlinx.coroutines.withContext

internal suspend fun ReportIssueViewModel.fetchAuthorizationCoroutine(
    workspaceId: String
) {
    val token = authorizationRepository.getAccessToken() ?: ""
    withContext(coroutineDispatchers.context) {
        showUpdatedDataCoroutine(workspaceId, token)
    }
}
