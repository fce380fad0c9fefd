/*
 * Runs one of several fixed actions chosen by kind against target and returns its result, which is
 * Unit for the action-only branches. Kind 1 does the heavy work: it lists the class loader's roots
 * that are plain directories, then, for each local jar that holds a manifest, reads the zip end
 * record, any zip64 records and the central directory, and pairs the built result with cb.h.e.
 * Kind 4 derives a System.nanoTime reading for the process start. Most other kinds forward a
 * single call to a view model, a UI state or a database.
 */
package app.lambdas2

import android.os.Process
import android.os.SystemClock
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.NewVehicleLocationItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.database.ChecklistDatabase
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import logbook.addressfinder.NavigateEvent
import okio.Path.Companion.toOkioPath
import okio.buffer
import logbook.addressfinder.NavigationTarget
import animationutil.GarsaNexBottomSheetUiData
import app.compose2.VehicleIssuesCardUiState
import app.notify.TimeProvider

/**
 * Holds the argument and the branch selector; both are fixed at construction, so one instance
 * always runs the same branch.
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Each branch casts target without a check, so pairing a kind with the wrong target type
        // throws ClassCastException; any kind outside 0 to 11, negatives included, reaches the
        // final branch.
        return when (kind) {
            // The map is appended through its toString, so an empty map gives "Evaluation
            // completed. {}".
            0 -> {
                "Evaluation completed. " + (target as Map<*, *>)
            }
            1 -> {
                val context = target as cb.h
                val classLoader = context.b_2
                val fileSystem = context.c
                val pairs = ArrayList<Pair<Any, Any>>()
                // An empty name asks the class loader for every root it searches; Collections.list
                // copies the enumeration into a list that can be iterated.
                val resources = Collections.list(classLoader.getResources(""))
                for (resource in resources) {
                    // Only file: URLs can become a File, so roots on other protocols are skipped
                    // here and jars are found through the manifest search below.
                    if (resource.protocol == "file") {
                        pairs.add(fileSystem to File(resource.toURI()).toOkioPath())
                    }
                }
                // Kept apart from pairs so directory roots always come before jars in the combined
                // result.
                val jarPairs = ArrayList<Pair<Any, Any>>()
                val manifestResources = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                for (jar in manifestResources) {
                    val rawPath = jar.toString()
                    // Manifests in plain directories or in non-local jars are skipped; only local
                    // jar URLs are opened.
                    if (rawPath.startsWith("jar:file:")) {
                        // Example: for "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF" the last "!" is
                        // at index 19, and substring(4, 19) is "file:/x/lib.jar".
                        val separatorIndex = rawPath.lastIndexOf("!")
                        if (separatorIndex != -1) {
                            // The text between the "jar:" prefix and the last "!" is the file URI
                            // of the jar itself.
                            val zipPath = File(URI.create(rawPath.substring("jar:".length, separatorIndex))).toOkioPath()
                            // The handle is closed on both the failure path and the success path
                            // below.
                            val fileHandle = fileSystem.openReadOnly(zipPath)
                            val jarFileSystem = try {
                                // Scan backwards for the end of central directory record.
                                var cursor = fileHandle.size() - 22
                                if (cursor < 0L) throw IOException("not a zip: size=${fileHandle.size()}")
                                // The archive comment is at most 65,535 bytes, so the scan goes
                                // back no more than 0x10000 bytes; for that 1,000 byte file the
                                // bound is clamped to 0.
                                val stopSearchAt = maxOf(cursor - 0x10000L, 0L)
                                var header = fileHandle.source(cursor).buffer()
                                // Each step opens a fresh source one byte earlier after closing
                                // the previous one, so only one source is open at a time; the loop
                                // exits with header just past the signature.
                                while (true) {
                                    val found = try {
                                        header.readIntLe() == 0x6054b50
                                    } catch (e: Throwable) {
                                        header.close()
                                        throw e
                                    }
                                    if (found) break
                                    header.close()
                                    cursor--
                                    if (cursor < stopSearchAt) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                    header = fileHandle.source(cursor).buffer()
                                }
                                var commentByteCount = 0
                                var endRecord = try {
                                    // Each two-byte field is masked to read as unsigned, so a
                                    // stored 0xFFFF becomes 65,535 rather than -1.
                                    val diskNumber = header.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDirectory = header.readShortLe().toInt() and 0xffff
                                    val entryCount = (header.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (header.readShortLe().toInt() and 0xffff).toLong()
                                    // Archives split across disks are rejected: this disk's entry
                                    // count must equal the total and both disk numbers must be
                                    // zero.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the four-byte central directory size, which the entry
                                    // scan does not use.
                                    header.skip(4L)
                                    // Masking to the low 32 bits keeps offsets of 2 GiB and above
                                    // positive.
                                    val centralDirectoryOffset = header.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = header.readShortLe().toInt() and 0xffff
                                    val record = cb.e(entryCount, centralDirectoryOffset, commentByteCount)
                                    // Skips the archive comment.
                                    header.readUtf8(commentByteCount.toLong())
                                    record
                                } catch (e: Throwable) {
                                    header.close()
                                    throw e
                                }
                                // After this close, cursor still holds the end record's offset,
                                // which the zip64 lookup measures from.
                                header.close()

                                // A zip64 locator, if present, sits right before the end record.
                                val locatorOffset = cursor - 20
                                // The locator is 20 bytes, so it is only read when the file has
                                // room for it before the end record.
                                if (locatorOffset > 0L) {
                                    fileHandle.source(locatorOffset).buffer().use { locator ->
                                        if (locator.readIntLe() == 0x7064b50) {
                                            val diskWithZip64Record = locator.readIntLe()
                                            // A full 64-bit offset, used directly as the next read
                                            // position.
                                            val zip64RecordOffset = locator.readLongLe()
                                            // Only a single-disk archive passes: the locator's
                                            // disk field must be 0 and its disk count 1.
                                            if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            fileHandle.source(zip64RecordOffset).buffer().use { zip64Record ->
                                                val signature = zip64Record.readIntLe()
                                                if (signature != 0x6064b50) {
                                                    throw IOException(
                                                        "bad zip: expected " + cb.m_2.b(0x6064b50) +
                                                            " but was " + cb.m_2.b(signature)
                                                    )
                                                }
                                                // Skips the record size and both version fields to
                                                // reach the disk numbers.
                                                zip64Record.skip(12L)
                                                val diskNumber = zip64Record.readIntLe()
                                                val diskWithCentralDirectory = zip64Record.readIntLe()
                                                val entryCount = zip64Record.readLongLe()
                                                // The second long is read inside the comparison,
                                                // keeping the read order of the record: entries on
                                                // this disk, then total entries.
                                                if (entryCount != zip64Record.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size, as the standard
                                                // record branch does.
                                                zip64Record.skip(8L)
                                                val centralDirectoryOffset = zip64Record.readLongLe()
                                                // The zip64 values replace the standard ones but
                                                // keep the comment length found earlier.
                                                endRecord = cb.e(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }

                                val entries = ArrayList<cb.i_2>()
                                // Headers are read one after another from a single source starting
                                // at endRecord.b, and endRecord.a decides how many are parsed; a
                                // count of zero yields an empty list.
                                fileHandle.source(endRecord.b).buffer().use {
                                    for (index in 0L until endRecord.a) {
                                        val centralDirectoryEntry = cb.m_2.c(it)  // Central directory header
                                        // An entry whose h is not below endRecord.b aborts the
                                        // read of the whole jar.
                                        if (centralDirectoryEntry.h >= endRecord.b) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries for which cb.g.a returns true are kept; a
                                        // non-Boolean result throws ClassCastException.
                                        if (cb.g.a.invoke(centralDirectoryEntry) as Boolean) {
                                            entries.add(centralDirectoryEntry)
                                        }
                                    }
                                }
                                val zipEntries = cb.m_2.a(entries)
                                // The value from buffer.U_2 becomes jarFileSystem once the try
                                // completes.
                                buffer.U_2(zipPath, fileSystem, zipEntries)
                            } catch (e: Throwable) {
                                // A failure while closing is attached to the original error as
                                // suppressed, so the first cause is what propagates.
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // A failure while closing after a successful read is ignored.
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Every jar is paired with the same second element, cb.h.e.
                            jarPairs.add(jarFileSystem to cb.h.e)
                        }
                    }
                }
                (pairs + jarPairs)
            }
            2 -> {
                (target as ManagerBrowseVehiclesViewModel).onBackPressed()
                // Action-only branches return Unit explicitly so invoke still yields a value of
                // type Any?.
                Unit
            }
            3 -> {
                (target as ManagerMiteNexViewModel).onBackPressed()
                Unit
            }
            4 -> {
                // The cast only checks target's type; its value is not used.
                target as TimeProvider
                // Milliseconds since this process started: time since boot now minus time since
                // boot at process start.
                val elapsedRealtime = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
                val startNanos = TimeUnit.MILLISECONDS.toNanos(elapsedRealtime)
                // The result is the nanoTime reading at process start, to millisecond precision;
                // after 1,500 ms of uptime, startNanos is 1,500,000,000 and the result is nanoTime
                // minus that.
                System.nanoTime() - startNanos
            }
            5 -> {
                (target as h1.b).e_2.get()
            }
            6 -> {
                (target as VehicleIssuesCardUiState).onCardClicked()
                Unit
            }
            7 -> {
                // The state's data must be GarsaNexBottomSheetUiData, or this throws.
                val data = (target as UiState<*, ErrorState>).data
                (data as GarsaNexBottomSheetUiData).onDismiss()
                Unit
            }
            8 -> {
                (target as LogbookAddressFinderViewModel).onEvent(NavigateEvent(NavigationTarget))
                Unit
            }
            9 -> {
                (target as NotificationSettingsViewModel).onBackPressed()
                Unit
            }
            10 -> {
                (target as ChecklistDatabase).clearAllTables()
                Unit
            }
            11 -> {
                (target as NewVehicleLocationItemViewModel).onTextCopiedToClipboard()
                Unit
            }
            else -> {
                (target as VehicleHealthItemsViewModel).onTextCopiedToClipboard()
                Unit
            }
        }
    }
}
