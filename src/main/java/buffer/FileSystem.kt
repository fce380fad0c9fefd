package buffer

import okio.Path

/**
 * Read and write access to a tree of files named by paths.
 */
abstract class FileSystem {

    /** The children of [dir]. */
    abstract fun list(dir: Path): List<Path>

    /** What is known about [path], or null when nothing is there. */
    abstract fun metadataOrNull(path: Path): FileMetadata?

    abstract fun openReadOnly(file: Path): FileHandle

    abstract fun openReadWrite(file: Path): FileHandle

    abstract fun source(file: Path): Source

    abstract fun sink(file: Path): Sink

    abstract fun appendingSink(file: Path): Sink

    abstract fun createDirectory(dir: Path)

    abstract fun atomicMove(source: Path, target: Path)

    abstract fun delete(path: Path)

    /** Creates [dir] and every missing directory above it, topmost first. */
    fun createDirectories(dir: Path) {
        val missing = ArrayDeque<Path>()
        var path: Path? = dir
        while (path != null && metadataOrNull(path) == null) {
            missing.addFirst(path)
            path = path.parent
        }
        for (toCreate in missing) {
            createDirectory(toCreate)
        }
    }
}
