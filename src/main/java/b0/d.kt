package b0

import android.content.Context

/** The provider of the device side of the experiment user, over the application [context]. */
class d(@JvmField val context: Context)
