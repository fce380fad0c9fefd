package cache

import app.image.CacheKey
import app.image.DiskCacheStore
import com.bumptech.glide.disklrucache.DiskLruCache
import support.ContentWriter
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * A disk cache of at most [MAX_SIZE] bytes in [directory], one file per key, opened on first use.
 * Read and write failures leave the cache as it was: a failed read is a miss, a failed write
 * stores nothing.
 */
class DirectoryCache(private val directory: File) : DiskCacheStore {

    private var diskLruCache: DiskLruCache? = null

    @Synchronized
    private fun getDiskCache(): DiskLruCache {
        var cache = diskLruCache
        if (cache == null) {
            cache = DiskLruCache.open(directory, APP_VERSION, VALUE_COUNT, MAX_SIZE)
            diskLruCache = cache
        }
        return cache!!
    }

    /** The hex SHA-256 digest of [key], used as the file name. */
    private fun safeKey(key: CacheKey): String {
        val digest = MessageDigest.getInstance("SHA-256")
        key.updateDiskCacheKey(digest)
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    override fun get(key: CacheKey): File? =
        try {
            getDiskCache().get(safeKey(key))?.getFile(0)
        } catch (e: IOException) {
            null
        }

    override fun put(key: CacheKey, writer: ContentWriter) {
        val safeKey = safeKey(key)
        try {
            val cache = getDiskCache()
            // An entry already there is kept.
            if (cache.get(safeKey) != null) return
            val editor = cache.edit(safeKey) ?: return
            try {
                if (writer.write(editor.getFile(0))) {
                    editor.commit()
                }
            } finally {
                editor.abortUnlessCommitted()
            }
        } catch (e: IOException) {
        }
    }

    override fun updateDiskCacheKey(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
    }

    private companion object {
        const val APP_VERSION = 1
        const val VALUE_COUNT = 1
        const val MAX_SIZE = 250L * 1024 * 1024
    }
}
