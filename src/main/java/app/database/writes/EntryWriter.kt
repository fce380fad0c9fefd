/*
 * Writes grouped rows to the Room database through one DatabaseWriteTask per map key, in the map's
 * iteration order.
 */
package app.database.writes

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.database.TaskHost
import app.room.dao.DatabaseWriteTask
import app.room.dao.BatchUploader as EntryDao

class EntryWriter(private val daoDataSource: TaskHost) {

    suspend fun writeEntries(entriesByKey: Map<String, List<Any>>) {
        // An empty map writes nothing, and each key is written only after the previous key's
        // execute call returns.
        entriesByKey.forEach { (key, rows) ->
            val dao = daoDataSource.second as EntryDao
            // Each key's rows are written in their own transaction
            CoroutinesRoom.execute(dao.database as RoomDatabase, true, DatabaseWriteTask(1, key, dao, rows))
        }
    }
}
