package app.util

import app.logs.InternalLogger
import app.logs.InternalLoggerHolder
import app.navigation5.AppNavigator

/**
 * Static navigation calls on an AppNavigator, and a class-path check. The defaults argument is a
 * bit mask of arguments left at their default: bit 1 the popUpTo route (none), bit 2 inclusive
 * (false).
 */
object NavigationHelper {

    /** The monitoring SDK's own logger. */
    @JvmStatic
    val logger: InternalLogger
        get() = InternalLoggerHolder.logger

    @JvmStatic
    fun navigate(
        navigator: AppNavigator,
        route: String,
        popUpToRoute: String? = null,
        inclusive: Boolean = false,
        defaults: Int = 0
    ) {
        navigator.navigateTo(route, popUpToRoute, inclusive, defaults)
    }

    /**
     * Java callers pass the defaults mask explicitly.
     */
    @JvmStatic
    @JvmName("navigate\$default")
    fun navigateWithDefaults(
        navigator: AppNavigator,
        route: String,
        popUpToRoute: String?,
        inclusive: Boolean,
        defaults: Int
    ) {
        navigator.navigateTo(route, popUpToRoute, inclusive, defaults)
    }

    @JvmStatic
    fun navigateAndPopUpTo(
        navigator: AppNavigator,
        route: String,
        popUpToRoute: String?,
        inclusive: Boolean,
        defaults: Int = 0
    ) {
        navigator.navigateTo(route, popUpToRoute, inclusive, defaults)
    }

    @JvmStatic
    fun navigateToVehicleHistory(
        navigator: AppNavigator,
        route: String,
        popUpToRoute: String?,
        inclusive: Boolean
    ) {
        navigator.navigateTo(route, popUpToRoute, inclusive)
    }

    @JvmStatic
    fun navigateBack(navigator: AppNavigator) {
        navigator.navigateBack()
    }

    @JvmStatic
    fun popBack(navigator: AppNavigator) {
        navigator.navigateBack()
    }

    @JvmStatic
    fun popBackStack(navigator: AppNavigator) {
        navigator.navigateBack()
    }

    /**
     * Whether the class can be loaded, through classLoader when one is given.
     */
    @JvmStatic
    fun isClassAvailable(className: String, classLoader: ClassLoader?): Boolean =
        try {
            if (classLoader != null) Class.forName(className, false, classLoader) else Class.forName(className)
            true
        } catch (e: Throwable) {
            false
        }
}
