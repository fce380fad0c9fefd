/*
 * Holds one shared value whose role depends on what `delegate` is. With a callback list (the
 * no-arg constructor), it keeps a `PermissionState` that starts `PENDING` and tells every
 * registered callback when `setConsent` moves it to `GRANTED`. With a `ValueSupplier`, `get`
 * computes a non-null value once and caches it. With a `CacheFactory`, `getCache` builds a
 * directory cache once. The lazy paths use double-checked locking on `holderValue`, and consent
 * changes and callback-list edits synchronize on `this`.
 */
package consent

import app.notify.RumEventMapper as CacheAdapter
import android.content.Context
import app.image.DiskCacheStore as CacheStore
import cache.DirectoryCache
import factories.CacheFactory
import listeners.ConsentCallback
import locations.CacheLocation
import app.permissions.PermissionState
import providers.ConsentProvider
import java.io.File
import java.util.LinkedList

/**
 * Shared holder: [delegate] is the callback list, a value supplier or a cache factory,
 * and [holderValue] the consent, the supplied value or the cache, depending on use.
 */
class TrackingConsentHolder(@JvmField val delegate: Any?) : ValueSupplier, ConsentProvider {

    @Volatile
    @JvmField
    var holderValue: Any? = null

    /**
     * Consent mode: an empty callback list with consent `PENDING`, so the first `setConsent`
     * reports the change `PENDING` to `GRANTED`.
     */
    constructor() : this(LinkedList<ConsentCallback>()) {
        val initialConsent = PermissionState.PENDING
        holderValue = initialConsent
    }

    fun getCache(): CacheStore {
        if (holderValue as CacheStore? == null) {
            synchronized(this) {
                if (holderValue as CacheStore? == null) {
                    // The subdirectory is appended only when the context gives a non-null cache
                    // directory. For example, cacheDir `.../cache` with subdirectory `img` gives
                    // `.../cache/img`.
                    val location = (delegate as CacheFactory).location as CacheLocation
                    var cacheDir: File? = (location.context as Context).cacheDir
                    if (cacheDir != null) {
                        val subdirectory = location.subdirectory as String?
                        if (subdirectory != null) {
                            cacheDir = File(cacheDir, subdirectory)
                        }
                    }
                    // An existing directory, or one that `mkdirs` creates, yields a
                    // `DirectoryCache`. Any other outcome leaves null, which triggers the fallback
                    // below.
                    holderValue = if (cacheDir != null && (cacheDir.isDirectory || cacheDir.mkdirs())) DirectoryCache(cacheDir) else null
                }
                // Falls back to the adapter when no cache directory is usable
                if (holderValue as CacheStore? == null) {
                    // This check is inside the lock, so even when no usable directory exists, only
                    // one fallback instance is created and then reused.
                    holderValue = CacheAdapter(27)
                }
            }
        }
        // Both branches above assign a non-null store, so this cast does not see null after the
        // first call.
        return holderValue as CacheStore
    }

    override fun clearCallbacks() {
        synchronized(this) { (delegate as LinkedList<*>).clear(); }
    }

    /**
     * Double-checked lazy load: the supplier is consulted only while `holderValue` is null. A null
     * result is never cached, so the next call asks the supplier again.
     */
    override fun get(): Any? {
        if (holderValue == null) {
            synchronized(this) {
                if (holderValue == null) {
                    val suppliedValue = (delegate as ValueSupplier).get()
                    Checks.checkNotNull(suppliedValue, "Argument must not be null")
                    holderValue = suppliedValue
                }
            }
        }
        return holderValue
    }

    override fun setConsent() {
        val newConsentState = PermissionState.GRANTED
        synchronized(this) {
            // Identity check: if consent is already `GRANTED`, nothing changes and no callback
            // fires, so repeated calls notify only once.
            if (newConsentState === holderValue) return
            val oldValue = holderValue as PermissionState
            holderValue = newConsentState
            // Callbacks run while the lock is held, each receiving the old and new state. A
            // callback added concurrently waits until notification ends.
            for (callback in delegate as LinkedList<ConsentCallback>) {
                callback.onConsentChanged(
                    oldValue,
                    newConsentState
                )
            }
        }
    }

    /**
     * Reads without locking and relies on the volatile field. This only works in consent mode,
     * where the value is a `PermissionState`.
     */
    override fun getConsent(): PermissionState {
        return holderValue as PermissionState
    }

    override fun addCallback(callback: ConsentCallback) {
        synchronized(this) { (delegate as LinkedList<ConsentCallback>).add(callback); }
    }
}
