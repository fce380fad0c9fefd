package app.mapping

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.components.setSemanticDrawableId
import notification.settings.ui.BannerData

/**
 * A one-argument callback over one captured value; kind picks what it does with the argument.
 * 25: puts the banner's leading icon id in the semantics it is given.
 */
class ResponseMappingLambda(
    private val captured: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            25 -> (p1 as SemanticsPropertyReceiver).setSemanticDrawableId((captured as BannerData).leadingIcon!!)
            else -> throw IllegalStateException("No mapping for kind $kind")
        }
    }
}
