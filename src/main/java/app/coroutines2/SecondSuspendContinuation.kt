/*
 * Continuation body that calls countChecklistsLegacy on the data source and returns the count
 * result unchanged.
 */
package app.coroutines2

import app.database.ChecklistDaoDataSource

// Continuation that resumes ChecklistDaoDataSource.countChecklistsLegacy
class SecondSuspendContinuation(private val owner: ChecklistDaoDataSource) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.countChecklistsLegacy()
    }
}
