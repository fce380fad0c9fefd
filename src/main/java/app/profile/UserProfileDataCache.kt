package app.profile

import android.content.SharedPreferences
import com.melbevan.weldevex.lib.model.user.UserDetails
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The signed-in user's profile store, backed by the encrypted user profile preferences. */
class UserProfileDataCache(@JvmField val sharedPreferences: SharedPreferences) {

    /** The details last loaded from the profile endpoint, or null before the first load. */
    fun userDetails(): UserDetails? =
        sharedPreferences.getString(KEY_USER_DETAILS, null)?.let { Json.decodeFromString<UserDetails>(it) }

    /** The user's profile: the details last loaded, or the empty details before the first load. */
    val profile: UserDetails
        get() = userDetails() ?: UserDetails.DEFAULT

    fun saveUserDetails(userDetails: UserDetails) {
        sharedPreferences.edit().putString(KEY_USER_DETAILS, Json.encodeToString(userDetails)).apply()
    }

    private companion object {
        const val KEY_USER_DETAILS = "user_details"
    }
}
