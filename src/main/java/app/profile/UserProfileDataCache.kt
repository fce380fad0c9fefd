package app.profile

import android.content.SharedPreferences
import com.melbevan.weldevex.lib.model.user.UserDetails
import kotlinx.serialization.json.Json

/** The signed-in user's profile store, backed by the encrypted user profile preferences. */
class UserProfileDataCache(@JvmField val sharedPreferences: SharedPreferences) {
    /** The user details stored in the profile as JSON under "user_details", or null while none are stored. */
    fun userDetails(): UserDetails? =
        sharedPreferences.getString("user_details", null)?.let { Json.decodeFromString<UserDetails>(it) }
}
