package Ba

import android.content.SharedPreferences

/**
 * A cache kept in the shared preferences [a]; its users write and read their keys there. The app
 * component hands a [storage.AmplitudeExperiments] in this role.
 */
open class b(@JvmField val a: SharedPreferences)
