package deeplink

import javax.inject.Inject

/** Keeps the pending deep link in memory until a screen takes it or the cache is cleared. */
class DeepLinkCacheImpl @Inject constructor() : DeepLinkCache {
    override var pendingDeeplink: PendingDeeplink? = null

    override fun clearCacheAndResumeOnboarding() {
        pendingDeeplink = null
    }
}
