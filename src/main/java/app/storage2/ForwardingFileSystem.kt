/*
 * Wraps another FileSystem and forwards each operation to it after passing every path argument to
 * checkArguments, which does nothing here. Two calls change the result: list returns the entries
 * sorted, and sink first creates the file's parent directories. metadataOrNull copies the metadata
 * field by field when it has a symlink target, and otherwise returns it as is.
 */
package app.storage2

import buffer.FileHandle
import buffer.FileMetadata
import buffer.FileSystem
import okio.Path
import buffer.Sink
import buffer.Source

class ForwardingFileSystem(
    val delegate: FileSystem
) : FileSystem() {

    override fun list(dir: Path): List<Path> {
        dir.checkArguments("list", "dir")
        // The entries are copied into a mutable list before sorting, so the delegate's list is not
        // modified, and the paths are sorted by Path's natural order.
        return delegate.list(dir)
            .toMutableList()
            .apply { sort() }

    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        path.checkArguments("metadataOrNull", "path")
        // Returns null early when the delegate has no metadata for the path.
        val metadata = delegate.metadataOrNull(path) ?: return null

        return if (metadata.symlinkTarget == null) metadata else FileMetadata(
            isRegularFile = metadata.isRegularFile,
            isDirectory = metadata.isDirectory,
            symlinkTarget = metadata.symlinkTarget,
            size = metadata.size,
            createdAtMillis = metadata.createdAtMillis,
            lastModifiedAtMillis = metadata.lastModifiedAtMillis,
            lastAccessedAtMillis = metadata.lastAccessedAtMillis,
            extras = metadata.extras
        )
    }

    override fun openReadOnly(file: Path): FileHandle {
        file.checkArguments("openReadOnly", "file")
        return delegate.openReadOnly(file)
    }

    override fun openReadWrite(file: Path): FileHandle {
        file.checkArguments("openReadWrite", "file")
        return delegate.openReadWrite(file)
    }

    override fun source(file: Path): Source {
        file.checkArguments("source", "file")
        return delegate.source(file)
    }

    override fun sink(file: Path): Sink {
        // Parent directories are created before the check and the delegate call, so sink works
        // even when the directory does not exist yet; a path with no parent skips this step.
        file.parent?.apply(::createDirectories)
        file.checkArguments("sink", "file")
        return delegate.sink(file)
    }

    override fun appendingSink(file: Path): Sink {
        file.checkArguments("appendingSink", "file")
        return delegate.appendingSink(file)
    }

    override fun createDirectory(dir: Path) {
        dir.checkArguments("createDirectory", "dir")
        return delegate.createDirectory(dir)
    }

    override fun atomicMove(source: Path, target: Path) {
        source.checkArguments("atomicMove", "source")
        target.checkArguments("atomicMove", "target")
        delegate.atomicMove(source, target)
    }

    override fun delete(path: Path) {
        path.checkArguments("delete", "path")
        delegate.delete(path)
    }

    override fun toString(): String = "${ForwardingFileSystem::class.simpleName}($delegate)"

    companion object {
        // Hook for checking a path argument before it is forwarded; does nothing here.
        @JvmStatic
        fun Path.checkArguments(functionName: String, parameterName: String) {}
    }
}
