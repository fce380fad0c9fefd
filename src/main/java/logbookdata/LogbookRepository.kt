package logbookdata

import com.melbevan.weldevex.lib.model.logbook.Entry

/** The shared logbook repository with the requests that change one entry. */
interface LogbookRepository : repository.LogbookRepository {
    suspend fun deleteEntry(entry: Entry)

    /** [savingForFirstTime] is true when [entry] has not been stored yet. */
    suspend fun saveEntry(entry: Entry, savingForFirstTime: Boolean)
}
