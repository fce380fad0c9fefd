package providers

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Wraps a provider so that the first value it gives is kept and returned by every later get(). */
object ScopedProvider {

    @JvmStatic
    fun <T> of(provider: Provider<T>): Provider<T> = DoubleCheck.provider<Provider<T>, T>(provider)
}
