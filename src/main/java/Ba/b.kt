package Ba

import android.content.SharedPreferences

/**
 * A cache kept in the shared preferences [a]; its users write and read their keys there.
 */
class b(@JvmField val a: SharedPreferences)
