/*
 * Unlike the BaseRepository builders, reads the service straight from ChecklistRepository2 and
 * defers uploadChecklist until invoked.
 */
package checklist.service

fun uploadChecklistCall(
    repository: ChecklistRepository2,
    key: String,
    aspectId: String,
    issueId: String,
): suspend () -> Any? = {
    repository.checklistService.uploadChecklist(key, aspectId, issueId)
}
