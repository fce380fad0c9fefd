package providers

import dagger.internal.SingleCheck
import javax.inject.Provider

/**
 * Wraps a provider so that its value is kept after the first get(). Unlike [ScopedProvider] it
 * takes no lock, so two threads may each build a value before one is kept.
 */
object CachedProvider {

    @JvmStatic
    fun <T> of(provider: Provider<T>): Provider<T> = SingleCheck.provider<Provider<T>, T>(provider)
}
