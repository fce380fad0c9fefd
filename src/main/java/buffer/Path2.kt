package buffer

/** A file system path, kept as the text it was made from, with '/' between its segments. */
class Path2(private val path: String) {
    /** The last segment: the file or directory name, without the directories above it. */
    fun name(): String = path.trimEnd('/').substringAfterLast('/')
}
