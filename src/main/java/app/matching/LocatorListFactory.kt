/*
 * Builds a fresh list of view matchers on each call. A ComposeTargetLocator, given the logger,
 * comes first, but only when both named classes can be loaded. A ClickableViewTargetLocator is
 * always added last.
 */
package app.matching

import app.log.Logger2
import app.util.NavigationHelper

class LocatorListFactory : (Logger2) -> List<@JvmSuppressWildcards ViewMatcher> {
    override fun invoke(logger: Logger2): List<@JvmSuppressWildcards ViewMatcher> =
        buildList {
            // Both class checks must pass; if either class is missing, only the native locator is
            // returned.
            if (NavigationHelper.isClassAvailable("androidx.compose.ui.node.Owner", null) &&
                NavigationHelper.isClassAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)
            ) {
                add(ComposeTargetLocator(logger))
            }
            
            // Always add ClickableViewTargetLocator for native views
            add(ClickableViewTargetLocator())
        }

    companion object {
        val instance = LocatorListFactory()
    }
}
