package app.cache2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * A disk cache of at most maxSize bytes in directory, least recently used entries first out. Each
 * entry holds valueCount files. Every change is appended to a journal, which compact rewrites from
 * the entries once enough of its lines no longer describe them.
 */
public final class GenerateIssuesContinuation {
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TEMP = "journal.tmp";
    static final String JOURNAL_FILE_BACKUP = "journal.bkp";
    static final String MAGIC = "libcore.io.DiskLruCache";
    static final String VERSION_1 = "1";
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public final File directory;
    public final int valueCount;
    private final int appVersion;
    private final long maxSize;
    private final File journalFile;
    private final File journalFileTmp;
    private final File journalFileBackup;
    // Access order, so iteration starts at the least recently used entry.
    final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    private long size = 0;
    /** The open journal, or null once the cache is closed. */
    public Writer writer;
    /** Journal lines that no longer describe the entries. */
    public int operationCount;

    public GenerateIssuesContinuation(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TEMP);
        this.journalFileBackup = new File(directory, JOURNAL_FILE_BACKUP);
    }

    /** Removes least recently used entries that are not being edited until the size fits. */
    public synchronized void trimSizeToLimit() throws IOException {
        while (size > maxSize) {
            CacheEntry eldest = null;
            for (CacheEntry entry : lruEntries.values()) {
                if (entry.currentEditor == null) {
                    eldest = entry;
                    break;
                }
            }
            if (eldest == null) {
                return;
            }
            removeEntry(eldest);
        }
    }

    /** True once the redundant journal lines outnumber both the threshold and the entries. */
    public boolean needsCompaction() {
        return operationCount >= REDUNDANT_OP_COMPACT_THRESHOLD && operationCount >= lruEntries.size();
    }

    /** Writes a new journal holding only the current entries and appends to it from then on. */
    public synchronized void compact() throws IOException {
        if (writer != null) {
            writer.close();
        }
        Writer tmp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFileTmp), StandardCharsets.US_ASCII));
        try {
            tmp.write(MAGIC);
            tmp.write("\n");
            tmp.write(VERSION_1);
            tmp.write("\n");
            tmp.write(Integer.toString(appVersion));
            tmp.write("\n");
            tmp.write(Integer.toString(valueCount));
            tmp.write("\n");
            tmp.write("\n");
            for (CacheEntry entry : lruEntries.values()) {
                if (entry.currentEditor != null) {
                    tmp.write("DIRTY " + entry.key + '\n');
                } else {
                    tmp.write("CLEAN " + entry.key + entry.lengthsToString() + '\n');
                }
            }
        } finally {
            tmp.close();
        }
        if (journalFile.exists()) {
            renameTo(journalFile, journalFileBackup, true);
        }
        renameTo(journalFileTmp, journalFile, false);
        journalFileBackup.delete();
        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), StandardCharsets.US_ASCII));
    }

    private void removeEntry(CacheEntry entry) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            File file = entry.cleanFiles[i];
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        operationCount++;
        if (writer != null) {
            writer.append("REMOVE ").append(entry.key).append('\n');
            writer.flush();
        }
        lruEntries.remove(entry.key);
    }

    private static void renameTo(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination && to.exists() && !to.delete()) {
            throw new IOException("failed to delete " + to);
        }
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }
}
