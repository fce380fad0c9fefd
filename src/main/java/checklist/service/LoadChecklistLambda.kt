/*
 * Wraps loadChecklist(vin) in a suspend lambda, so no request runs until the caller invokes it.
 */
package checklist.service

import checklist.api.ChecklistService
import repository.BaseRepository

fun loadChecklistCall(
    repository: BaseRepository<ChecklistService>,
    vin: String,
): suspend () -> Any? = {
    repository.service.loadChecklist(vin)
}
