/*
 * Under the cache's lock, trims an initialized, open ResourceCache and rebuilds its journal once
 * 2000 redundant operations build up. Failures only set flags, and a failed rebuild sends later
 * journal writes to a sink that discards them.
 */
package app.storage2

import okio.blackholeSink
import okio.buffer
import java.io.IOException

class CleanupCoroutine(private val journal: ResourceCache) {
    fun cleanup() {
        synchronized(journal) {
            if (!journal.initialized || journal.closed) return
            try {
                journal.trimToSize()
            } catch (_: IOException) {
                journal.mostRecentTrimFailed = true
            }
            try {
                if (journal.redundantOpCount >= 2000) {
                    journal.rebuildJournal()
                }
            } catch (_: IOException) {
                journal.mostRecentRebuildFailed = true
                journal.journalWriter = blackholeSink().buffer()
            }
        }
    }
}
