package app.registry

import android.app.Application

/**
 * Called once from the application's onCreate, before its own start-up. The app registers no
 * hook of its own here, so installing leaves the application as it is.
 */
object ApplicationHook {

    @JvmStatic
    fun install(application: Application) {
    }
}
