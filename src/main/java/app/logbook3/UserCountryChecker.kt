package app.logbook3

import app.profile.UserProfileDataCache

/**
 * A utility class for checking if the current user's profile country is Germany
 */
class UserCountryChecker(
    private val userProfileCache: UserProfileDataCache,
) {
    /**
     * @return true if the user is from Germany (DEU country code), false otherwise
     */
    fun isGermanUser(): Boolean {
        // A null profile or null country code compares unequal, so missing data returns false.
        return userProfileCache.userDetails()?.countryCode == "DEU"
    }
}
