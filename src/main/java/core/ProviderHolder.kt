/*
 * Holds one lazily created value whose initializer depends on which constructor was used.
 * getStorage returns that value cast to Logger2.
 */
package core

import analytics.AmplitudeClient
import android.content.Context
import app.lambdas2.SwitchLambda
import app.location4.LocationClientFactory
import app.notify.TimeProvider
import logging.Logger2

class ProviderHolder {
    val lazyProvider: Lazy<Any?>

    constructor(context: Context) {
        lazyProvider = lazy(LocationClientFactory(context, 0))
    }

    constructor(mode: Int) {
        when (mode) {
            1 -> {
                val buildSdkVersionProvider = TimeProvider(11)
                // PUBLICATION mode lets concurrent first reads each run the initializer, and the
                // first result to be stored is kept.
                lazyProvider = lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    SwitchLambda(buildSdkVersionProvider, 4)
                )
            }
            else -> lazyProvider = lazy(SessionFactory.INSTANCE)
        }
    }

    /**
     * The first call runs the initializer. The result must be a Logger2, or the cast throws
     * ClassCastException.
     */
    fun getStorage(amplitude: AmplitudeClient): Logger2 {
        return lazyProvider.value as Logger2
    }
}
