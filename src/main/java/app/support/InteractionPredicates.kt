package app.support

import com.datadog.android.rum.tracking.InteractionPredicate

/**
 * Gives no custom name to an interaction target, so the default name is used.
 */
class InteractionPredicates(kind: Int) : InteractionPredicate {

    override fun getTargetName(target: Any): String? = null
}
