package deeplink

/** The deep link that waits until onboarding is done. */
interface DeepLinkCache {
    /** Drops the cached deep link and lets onboarding continue. */
    fun clearCacheAndResumeOnboarding()
}
