/*
 * Continuation body that calls listChecklistsLegacy on the given data source and returns its
 * result unchanged.
 */
package app.coroutines2

import app.database.ChecklistDaoDataSource as FlowStateSource

// Continuation that resumes FlowStateSource.listChecklistsLegacy
class FlowStateContinuation(private val owner: FlowStateSource) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.listChecklistsLegacy()
    }
}
