package app.profile

import cache.UserProfileDataCache

/**
 * Holds the [UserProfileDataCache] instance.
 */
class UserProfileCacheHolder(
    @JvmField val userProfileDataCache: UserProfileDataCache
)
