package app.profile

import android.content.SharedPreferences

/** The signed-in user's profile store, backed by the encrypted user profile preferences. */
class UserProfileDataCache(@JvmField val sharedPreferences: SharedPreferences)
