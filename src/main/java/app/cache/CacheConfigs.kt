/*
 * Holds four shared TaskHost instances, each pairing a provider or dispatching function with a
 * numeric argument chosen by whether ClassValueSupport reports ClassValue as available.
 */
package app.cache

import app.database.TaskHost
import app.serialization.support.ClassValueSupport

object CacheConfigs {
    /**
     * With ClassValue available the provider hosts get 20 and the dispatching hosts 21; otherwise
     * they get 22 and 23.
     */
    val intCache = if (ClassValueSupport.classValueAvailable) TaskHost(ProviderFunction1(0), 20) else TaskHost(ProviderFunction1(0), 22)
    val boolCache = if (ClassValueSupport.classValueAvailable) TaskHost(ProviderFunction1(1), 20) else TaskHost(ProviderFunction1(1), 22)
    val intListCache = if (ClassValueSupport.classValueAvailable) TaskHost(DispatchingFunction2(0), 21) else TaskHost(DispatchingFunction2(0), 23)
    val listCache = if (ClassValueSupport.classValueAvailable) TaskHost(DispatchingFunction2(1), 21) else TaskHost(DispatchingFunction2(1), 23)
}
