/*
 * Carries the settings an identity manager is built from: an instance name, an optional API key, a
 * storage provider, an optional storage directory and an optional logger. As a data class, its
 * equals and copy use only these constructor values. Its hashCode and toString are written out by
 * hand so that they also take in experimentApiKey.
 */
package app.lifecycle

import app.backoff.Logger2
import app.notify.NotificationHelper
import java.io.File

data class IdentityConfiguration(
    val instanceName: String,
    val apiKey: String?,
    val identityStorageProvider: NotificationHelper,
    val storageDirectory: File?,
    val logger: Logger2?
) {
    /**
     * It is not a constructor value, so copy never carries it, and init sets it to null on every
     * instance.
     */
    val experimentApiKey: String?

    init {
        experimentApiKey = null
    }

    // experimentApiKey takes part in the hash and text form in its declared position
    override fun hashCode(): Int {
        var result = instanceName.hashCode()
        // A null field adds 0 to the running value before the next multiply by 31.
        result = result * 31 + (apiKey?.hashCode() ?: 0)
        result = result * 31 + (experimentApiKey?.hashCode() ?: 0)
        result = result * 31 + identityStorageProvider.hashCode()
        result = result * 31 + (storageDirectory?.hashCode() ?: 0)
        result = result * 31 + (logger?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "IdentityConfiguration(instanceName=$instanceName, apiKey=$apiKey, experimentApiKey=$experimentApiKey" +
            ", identityStorageProvider=$identityStorageProvider, storageDirectory=$storageDirectory, logger=$logger)"
}
