package resources

import android.content.Context
import android.content.res.Resources

/**
 * Reads the app's string resources for mappers that build display text outside a view.
 */
class ResourceProvider(private val context: Context) {
    val resources: Resources get() = context.resources

    fun getString(resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.size == 0) context.getString(resId) else context.getString(resId, *formatArgs)
}
