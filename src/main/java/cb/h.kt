package cb

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/**
 * The resources of the class path of [b_2], read through [c]: its directories and jars are the
 * roots, each jar opened as a file system of its own and mounted at [e].
 */
class h(@JvmField val b_2: ClassLoader, @JvmField val c: FileSystem) {

    companion object {
        /** The root path, where every jar's entries start. */
        @JvmField
        val e: Path = "/".toPath()
    }
}
