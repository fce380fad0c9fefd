/*
 * Reads one cached file: source() opens the file at path through fileSystem on first call, buffers
 * it and keeps that source, and close() marks the snapshot closed and closes both the kept source
 * and the optional extra resource. Both methods lock on the instance, so concurrent callers share
 * one source and cannot race with close. After close, source() throws IllegalStateException, and
 * metadata() returns null.
 */
package app.disk;

import buffer.Buffers;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

import java.io.Closeable;
import java.io.IOException;

public final class DiskCacheSnapshot extends CacheSnapshot {
    public boolean closed;
    public BufferedSource cachedSource;
    public final Path path;
    public final FileSystem fileSystem;
    public final String label;
    public final Closeable resource;

    public DiskCacheSnapshot(Path path, FileSystem fileSystem, String label, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.label = label;
        this.resource = resource;
    }

    @Override // app.disk.CacheSnapshot
    public final BufferedSource source() throws IOException {
        BufferedSource bufferedSource;
        synchronized (this) {
            // The double negation rejects reads once closed; the check runs inside the lock, so a
            // close that has finished is always seen here.
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            BufferedSource listItemData = this.cachedSource;
            // Returning the kept source means repeated calls share one stream and its read
            // position instead of reopening the file.
            if (listItemData != null) {
                bufferedSource = listItemData;
            } else {
                this.cachedSource = Buffers.buffer(this.fileSystem.source(this.path));
                bufferedSource = this.cachedSource;
            }
        }
        return bufferedSource;
    }

    @Override // app.disk.CacheSnapshot
    public final com.bumptech.glide.d metadata() {
        return null;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        synchronized (this) {
            this.closed = true;
            BufferedSource listItemData = this.cachedSource;
            if (listItemData != null) {
                coil.util.f.a(listItemData);
            }
            Closeable closeable = this.resource;
            if (closeable != null) {
                coil.util.f.a(closeable);
            }
        }
    }
}
