/*
 * Builds a suspend lambda that asks the repository's service for an issue image only when the
 * caller invokes it.
 */
package checklist.service

import checklist.api.ChecklistService
import repository.BaseRepository

fun issueImageCall(
    repository: BaseRepository<ChecklistService>,
    key: String,
    aspectId: String,
    issueId: String,
): suspend () -> Any? = {
    repository.service.getIssueImage(key, aspectId, issueId)
}
