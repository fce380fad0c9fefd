package deeplink

/** The deep link that waits until onboarding is done. */
interface DeepLinkCache {
    /** The deep link a screen has yet to act on, if any. */
    var pendingDeeplink: PendingDeeplink?

    /** [pendingDeeplink] under the name the vehicle health view model reads and clears. */
    var params: PendingDeeplink?
        get() = pendingDeeplink
        set(value) {
            pendingDeeplink = value
        }

    /** Drops the cached deep link and lets onboarding continue. */
    fun clearCacheAndResumeOnboarding()
}
