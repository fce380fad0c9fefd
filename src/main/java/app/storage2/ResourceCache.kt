package app.storage2

import com.bumptech.glide.manager.p_2
import okio.BufferedSink
import okio.appendingSink
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

/**
 * A disk cache of at most [maxSize] bytes in [directory], least recently used entries first out.
 * Each entry holds [valueCount] files (a metadata file and a data file). Every change is appended
 * to a journal file, which is rewritten from the entries when it has grown redundant.
 */
class ResourceCache(
    private val directory: File,
    private val maxSize: Long,
    private val valueCount: Int = 2
) {
    @JvmField
    var initialized = false

    @JvmField
    var closed = false

    @JvmField
    var mostRecentTrimFailed = false

    @JvmField
    var mostRecentRebuildFailed = false

    /** Journal lines that no longer describe the entries, dropped by the next rebuild. */
    @JvmField
    var redundantOpCount = 0

    @JvmField
    var journalWriter: BufferedSink? = null

    private val journalFile = File(directory, JOURNAL_FILE)

    // Access order, so iteration starts at the least recently used entry.
    private val lruEntries = LinkedHashMap<String, CacheEntryKey>(0, 0.75f, true)

    private var size = 0L

    /** The entry for [key] if it is readable, or null. */
    @Synchronized
    operator fun get(key: String): CacheEntry? {
        val entry = lruEntries[key]
        if (entry == null || !entry.readable) return null
        redundantOpCount++
        journalWriter?.run {
            writeUtf8(READ).writeByte(' '.code).writeUtf8(key).writeByte('\n'.code)
            flush()
        }
        return CacheEntry(entry)
    }

    /** Removes least recently used entries until the cache fits in maxSize. */
    @Synchronized
    @Throws(IOException::class)
    fun trimToSize() {
        while (size > maxSize) {
            var eldest: CacheEntryKey? = null
            for (entry in lruEntries.values) {
                if (entry.currentEditor == null) {
                    eldest = entry
                    break
                }
            }
            if (eldest == null) return
            removeEntry(eldest)
        }
        mostRecentTrimFailed = false
    }

    /** Writes a new journal holding only the current entries and appends to it from then on. */
    @Synchronized
    @Throws(IOException::class)
    fun rebuildJournal() {
        journalWriter?.close()
        val tempFile = File(directory, "$JOURNAL_FILE.tmp")
        tempFile.sink().buffer().use { writer ->
            writer.writeUtf8(MAGIC).writeByte('\n'.code)
            writer.writeUtf8(VERSION).writeByte('\n'.code)
            writer.writeDecimalLong(valueCount.toLong()).writeByte('\n'.code)
            writer.writeByte('\n'.code)
            for (entry in lruEntries.values) {
                if (entry.currentEditor != null) {
                    writer.writeUtf8(DIRTY).writeByte(' '.code).writeUtf8(entry.key)
                } else {
                    writer.writeUtf8(CLEAN).writeByte(' '.code).writeUtf8(entry.key)
                    for (length in entry.lengths) {
                        writer.writeByte(' '.code).writeDecimalLong(length)
                    }
                }
                writer.writeByte('\n'.code)
            }
        }
        if (journalFile.exists() && !journalFile.delete()) throw IOException("Cannot delete $journalFile")
        if (!tempFile.renameTo(journalFile)) throw IOException("Cannot rename $tempFile")
        journalWriter = journalFile.appendingSink().buffer()
        redundantOpCount = 0
        mostRecentRebuildFailed = false
    }

    /**
     * Ends [editor]'s edit. On [success] its dirty files become the entry's clean files; otherwise
     * they are deleted, and an entry that was never readable is removed.
     */
    @Synchronized
    @Throws(IOException::class)
    fun completeEdit(editor: p_2, success: Boolean) {
        val entry = editor.b
        check(entry.currentEditor === editor) { "The editor does not edit this entry" }
        var published = success
        for (i in 0 until valueCount) {
            val dirty = entry.dirtyFiles[i]
            if (published && dirty.exists()) {
                val clean = entry.cleanFiles[i]
                clean.delete()
                if (!dirty.renameTo(clean)) throw IOException("Cannot rename $dirty")
                val newLength = clean.length()
                size += newLength - entry.lengths[i]
                entry.lengths[i] = newLength
            } else {
                dirty.delete()
                if (!entry.cleanFiles[i].exists()) published = false
            }
        }
        entry.currentEditor = null
        redundantOpCount++
        if (published || entry.readable) {
            entry.readable = true
            lruEntries[entry.key] = entry
            journalWriter?.run {
                writeUtf8(CLEAN).writeByte(' '.code).writeUtf8(entry.key)
                for (length in entry.lengths) {
                    writeByte(' '.code).writeDecimalLong(length)
                }
                writeByte('\n'.code)
                flush()
            }
        } else {
            for (i in 0 until valueCount) {
                entry.cleanFiles[i].delete()
                size -= entry.lengths[i]
                entry.lengths[i] = 0L
            }
            lruEntries.remove(entry.key)
            journalWriter?.run {
                writeUtf8(REMOVE).writeByte(' '.code).writeUtf8(entry.key).writeByte('\n'.code)
                flush()
            }
        }
        if (size > maxSize) trimToSize()
    }

    private fun removeEntry(entry: CacheEntryKey) {
        for (i in 0 until valueCount) {
            entry.cleanFiles[i].delete()
            size -= entry.lengths[i]
            entry.lengths[i] = 0L
        }
        redundantOpCount++
        journalWriter?.run {
            writeUtf8(REMOVE).writeByte(' '.code).writeUtf8(entry.key).writeByte('\n'.code)
            flush()
        }
        lruEntries.remove(entry.key)
    }

    private companion object {
        const val JOURNAL_FILE = "journal"
        const val MAGIC = "libcore.io.DiskLruCache"
        const val VERSION = "1"
        const val CLEAN = "CLEAN"
        const val DIRTY = "DIRTY"
        const val REMOVE = "REMOVE"
        const val READ = "READ"
    }
}
