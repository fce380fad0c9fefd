/*
 * Continuation body that calls listChecklistsLegacy on the data source and returns its result
 * unchanged.
 */
package app.coroutines2

import app.database.ChecklistDaoDataSource

// Continuation that resumes ChecklistDaoDataSource.listChecklistsLegacy
class SuspendCallContinuation(private val owner: ChecklistDaoDataSource) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.listChecklistsLegacy()
    }
}
