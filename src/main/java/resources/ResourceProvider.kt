package resources

import android.content.Context

/**
 * Reads the app's string resources for mappers that build display text outside a view.
 */
class ResourceProvider(private val context: Context) {
    fun getString(resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.size == 0) context.getString(resId) else context.getString(resId, *formatArgs)
}
