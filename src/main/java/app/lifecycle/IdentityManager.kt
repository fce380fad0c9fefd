/*
 * Builds an identity store for a configuration by wrapping the configuration in a MultiTypeHolder,
 * from which the store loads the saved ids.
 */
package app.lifecycle

import app.core.MultiTypeHolder

class IdentityManager(configuration: IdentityConfiguration) {

    val identityStore: IdentityStore

    companion object {
        private val lock = Any()
        private val cache = mutableMapOf<Any, IdentityManager>()
    }

    init {
        val multiTypeHolder = MultiTypeHolder(configuration)
        identityStore = IdentityStore(multiTypeHolder)
    }
}
