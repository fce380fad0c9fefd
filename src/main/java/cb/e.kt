package cb

/**
 * The end of central directory record of a zip archive: [a] entries, whose central directory
 * starts at offset [b], and an archive comment of [c] bytes.
 */
class e(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Int)
