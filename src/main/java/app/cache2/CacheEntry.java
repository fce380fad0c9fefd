/*
 * Describes the on-disk slots for one cache key. For each of the owning cache's valueCount values
 * it records a length, a clean file and a temporary dirty file in the cache directory.
 */
package app.cache2;

import com.bumptech.glide.manager.p_2;

import java.io.File;

public final class CacheEntry {
    public final String key;
    public final GenerateIssuesContinuation cache;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public p_2 currentEditor;

    public CacheEntry(GenerateIssuesContinuation cache, String hash) {
        this.cache = cache;
        this.key = hash;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];

        StringBuilder builder = new StringBuilder();
        builder.append(hash);
        builder.append('.');
        // truncateTo marks the end of "key.", so each pass can reset the builder. For key "abc"
        // and valueCount 2 the loop makes abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        int truncateTo = builder.length();

        for (int i = 0; i < cache.valueCount; ++i) {
            builder.append(i);
            File cleanFile = new File(cache.directory, builder.toString());
            this.cleanFiles[i] = cleanFile;

            builder.append(".tmp");
            File dirtyFile = new File(cache.directory, builder.toString());
            this.dirtyFiles[i] = dirtyFile;

            builder.setLength(truncateTo);
        }
    }

    public final String lengthsToString() {
        StringBuilder result = new StringBuilder();

        // Each length gets a leading space, so {12, 0} gives " 12 0" and an empty array gives an
        // empty string.
        for (long i : this.lengths) {
            result.append(' ').append(i);
        }

        return result.toString();
    }
}
