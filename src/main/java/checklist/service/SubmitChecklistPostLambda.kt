/*
 * Follows the same deferred pattern as submitChecklistCall, but goes through a
 * ChecklistPostService repository and its postChecklist call, returning the result as Any?.
 */
package checklist.service

import checklist.api.ChecklistPostService
import com.melbevan.weldevex.lib.network.post.ChecklistPost
import repository.BaseRepository

fun submitChecklistPostCall(
    repository: BaseRepository<ChecklistPostService>,
    key: String,
    post: ChecklistPost,
): suspend () -> Any? = {
    repository.service.postChecklist(key, post)
}
