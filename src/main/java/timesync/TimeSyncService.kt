/*
 * Holds time-sync settings and shared sync state, and runs TimeSyncTask work on one background
 * thread, so tasks execute one at a time. Each task receives this service, so it can reach the
 * state and the last-sync timestamp.
 */
package timesync

import app.database.TaskHost
import app.datasource.AppDataHelper
import app.notify.RumEventMapper
import app.notify.TimeProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal class TimeSyncService(
    val sntpClient: AppDataHelper,
    val deviceClock: RumEventMapper,
    val responseCache: TaskHost,
    val timeSource: TimeProvider?,
    val ntpHosts: List<String>,
    val intervalMillis: Long,
    val retryDelayMillis: Long,
    val timeoutMillis: Long,
    val maxAgeMillis: Long
) {

    val state = AtomicReference(SyncState.IDLE)
    val lastSyncMillis = AtomicLong(0L)
    val executor: ExecutorService = Executors.newSingleThreadExecutor(TimeSyncThreadFactory.instance)

    fun startSync() {
        checkNotShutdown()
        // A call while SYNCING submits nothing; from any other state except STOPPED, a new task is
        // queued.
        if (state.get() != SyncState.SYNCING) {
            executor.submit(TimeSyncTask(this, 0))
        }
    }

    fun checkNotShutdown() {
        check(state.get() != SyncState.STOPPED) { "Service already shutdown" }
    }
}
