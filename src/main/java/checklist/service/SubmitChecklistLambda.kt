/*
 * Defers submitChecklist: the returned suspend lambda captures key and post and sends them through
 * the repository's ChecklistService only when invoked.
 */
package checklist.service

import checklist.api.ChecklistService
import com.melbevan.weldevex.lib.network.post.ChecklistPost
import repository.BaseRepository

fun submitChecklistCall(
    repository: BaseRepository<ChecklistService>,
    key: String,
    post: ChecklistPost,
): suspend () -> Any? = {
    repository.service.submitChecklist(key, post)
}
