package cb

import okio.Path

/**
 * One entry of a zip archive's central directory: its [canonicalPath] from the archive's root,
 * whether it [isDirectory], and the offset [h] of its local file header.
 */
class i_2(
    @JvmField val canonicalPath: Path,
    @JvmField val isDirectory: Boolean,
    @JvmField val h: Long,
)
