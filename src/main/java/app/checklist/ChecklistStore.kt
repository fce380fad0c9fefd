/*
 * Keeps a mutable checklist state beside a BehaviorSubject, which replays its latest emitted state
 * to each new subscriber.
 */
package app.checklist

import com.melbevan.weldevex.lib.model.checklist.ChecklistState
import io.reactivex.subjects.BehaviorSubject

class ChecklistStore {
    val stateSubject = BehaviorSubject.create<ChecklistState>()
    var checklistState = ChecklistState(0, 0, 0, emptyList())
}
