package buffer

import cb.i_2
import okio.FileSystem
import okio.Path

/**
 * A zip archive opened as a read-only file system: the archive at [zipPath] in [fileSystem], with
 * its [entries] indexed by their path from the archive's root.
 */
class U_2(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: FileSystem,
    @JvmField val entries: Map<Path, i_2>,
)
