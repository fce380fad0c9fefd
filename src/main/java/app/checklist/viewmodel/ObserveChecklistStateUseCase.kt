package app.checklist.viewmodel

import app.checklist.ChecklistStore
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistState
import io.reactivex.Observable

/**
 * Follows the checklist state kept in the shared checklist store: each state pushed there arrives
 * as a success.
 */
class ObserveChecklistStateUseCase(private val checklistCache: ChecklistStore) {
    fun observeChecklistState(vehicleId: String): Observable<ResultType<ChecklistState>> =
        checklistCache.stateSubject.map { state -> ResultType.Success(state) }
}
