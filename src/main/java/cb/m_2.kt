package cb

import java.io.IOException
import java.util.TreeMap
import okio.BufferedSource
import okio.Path

/** Reading a zip archive's central directory. */
object m_2 {

    private const val CENTRAL_FILE_HEADER_SIGNATURE = 0x2014b50
    private const val ZIP64_EXTRA_FIELD_ID = 0x1
    private const val MAX_UNSIGNED_INT = 0xffffffffL

    /** The entries by path, in path order; of two entries with one path the later is kept. */
    @JvmStatic
    fun a(entries: List<i_2>): Map<Path, i_2> {
        val index = TreeMap<Path, i_2>()
        for (entry in entries) {
            index[entry.canonicalPath] = entry
        }
        return index
    }

    /** [value] in hexadecimal with a 0x prefix, e.g. 0x6064b50. */
    @JvmStatic
    fun b(value: Int): String = "0x" + Integer.toHexString(value)

    /**
     * Reads one central directory file header from [source]. The sizes and the local header offset
     * are 32-bit unless the header holds 0xffffffff, when its zip64 extra field gives them.
     */
    @JvmStatic
    fun c(source: BufferedSource): i_2 {
        val signature = source.readIntLe()
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw IOException("bad zip: expected " + b(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + b(signature))
        }
        // Version made by and version needed to extract.
        source.skip(4L)
        val flags = source.readShortLe().toInt() and 0xffff
        if (flags and 0x1 != 0) {
            throw IOException("unsupported zip: general purpose bit flag=" + b(flags))
        }
        // Compression method, modification time and date, and the CRC-32.
        source.skip(10L)
        val compressedSize = source.readIntLe().toLong() and MAX_UNSIGNED_INT
        val size = source.readIntLe().toLong() and MAX_UNSIGNED_INT
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        // Disk number start, internal and external file attributes.
        source.skip(8L)
        var offset = source.readIntLe().toLong() and MAX_UNSIGNED_INT
        val name = source.readUtf8(nameSize.toLong())
        if (name.indexOf('\u0000') != -1) throw IOException("bad zip: filename contains 0x00")

        var extraLeft = extraSize.toLong()
        while (extraLeft > 0L) {
            if (extraLeft < 4L) throw IOException("bad zip: truncated header in extra field")
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = (source.readShortLe().toInt() and 0xffff).toLong()
            extraLeft -= 4L
            if (dataSize > extraLeft) throw IOException("bad zip: truncated value in extra field")
            var dataLeft = dataSize
            if (headerId == ZIP64_EXTRA_FIELD_ID) {
                // Only the fields whose header value is 0xffffffff are present, in this order.
                if (size == MAX_UNSIGNED_INT) {
                    source.readLongLe()
                    dataLeft -= 8L
                }
                if (compressedSize == MAX_UNSIGNED_INT) {
                    source.readLongLe()
                    dataLeft -= 8L
                }
                if (offset == MAX_UNSIGNED_INT) {
                    offset = source.readLongLe()
                    dataLeft -= 8L
                }
                if (dataLeft < 0L) throw IOException("bad zip: zip64 extra too short")
            }
            source.skip(dataLeft)
            extraLeft -= dataSize
        }
        source.skip(commentSize.toLong())

        return i_2(h.e.resolve(name), name.endsWith("/"), offset)
    }
}
