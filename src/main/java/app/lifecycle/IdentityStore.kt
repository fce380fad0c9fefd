/*
 * Keeps the current identity in memory and keeps the saved copy and the registered listeners in
 * step with it. Reads and swaps of the identity go through a fair read-write lock. The listener
 * set has its own monitor and is copied before use, so listener calls run outside both locks. On
 * construction the store loads user_id and device_id from the holder's property store and applies
 * them as an Initialized update, which marks the store initialized and skips writing back to disk.
 */
package app.lifecycle

import app.core.MultiTypeHolder
import app.database.PropertyAndLocationStore
import app.listeners2.IdentityListener
import java.util.Properties
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write

class IdentityStore(private val identityStorage: MultiTypeHolder) {

    /**
     * Passing true makes the lock fair, so waiting threads get it roughly in arrival order.
     */
    private val lock = ReentrantReadWriteLock(true)
    private var identity: Identity = Identity(null, null)
    private val syncLock = Any()
    private val listeners = mutableSetOf<IdentityListener>()
    var initialized = false

    /**
     * This block runs after the fields above are set, so lock, identity and listeners already
     * exist when updateIdentity is called; moving it above them would leave them null.
     */
    init {
        val identityStorage = identityStorage.secondary as PropertyAndLocationStore
        // A missing key gives null, so an empty store yields Identity(null, null), which equals
        // the starting value, and no disk or listener work follows.
        val userId: String? = (identityStorage.first as Properties).getProperty("user_id", null)
        val deviceId: String? = (identityStorage.first as Properties).getProperty("device_id", null)
        updateIdentity(Identity(userId, deviceId), InitState.Initialized)
    }

    fun getIdentity(): Identity {
        lock.readLock().withLock { return identity }
    }

    fun updateIdentity(identity: Identity, updateType: InitState) {
        // The old identity is read under the same write lock that replaces it.
        val oldIdentity = lock.write {
            val previous = this.identity
            this.identity = identity
            if (updateType == InitState.Initialized) {
                initialized = true
            }
            previous
        }
        // Identity is a data class, so this compares both ids; an identical identity does nothing
        // beyond the lock and the initialized flag.
        if (identity != oldIdentity) {
            val listeners = synchronized(syncLock) { this.listeners.toSet() }
            // Save the identity to disk
            if (updateType != InitState.Initialized) {
                // Only changed fields are written, and a null id is saved as an empty string.
                if (identity.userId != oldIdentity.userId) {
                    (identityStorage.secondary as PropertyAndLocationStore).putString("user_id",identity.userId ?: "")
                }
                if (identity.deviceId != oldIdentity.deviceId) {
                    (identityStorage.secondary as PropertyAndLocationStore).putString("device_id",identity.deviceId ?: "")
                }
            }

            for (listener in listeners) {
                if (identity.userId != oldIdentity.userId) {
                    listener.configDao.setUserId(identity.userId)
                }
                if (identity.deviceId != oldIdentity.deviceId) {
                    listener.configDao.setDeviceId(identity.deviceId)
                }
                // On an Initialized update both ids are pushed even if unchanged, so a changed
                // user id reaches setUserId twice.
                if (updateType == InitState.Initialized) {
                    listener.configDao.setUserId(identity.userId)
                    listener.configDao.setDeviceId(identity.deviceId)
                }
            }
        }
    }
}
