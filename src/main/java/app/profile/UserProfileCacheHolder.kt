package app.profile

/**
 * Holds the [UserProfileDataCache] instance.
 */
class UserProfileCacheHolder(
    @JvmField val userProfileDataCache: UserProfileDataCache
)
