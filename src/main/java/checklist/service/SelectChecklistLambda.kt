package checklist.service

import checklist.api.ChecklistService
import repository.BaseRepository

// Deferred call to the checklist service, run later by the caller.
fun selectChecklistCall(
    repository: BaseRepository<ChecklistService>,
    vin: String,
    aspectId: String,
): suspend () -> Any? = {
    repository.service.selectChecklist(vin, aspectId)
}
