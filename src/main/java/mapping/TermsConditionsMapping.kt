package mapping

import app.notify.NotificationHelper
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import com.melbevan.weldevex.lib.network.response.TermsConditionsResponse

/**
 * The mapping role of the indexed mapper. Kind 22, the terms repository's mapper, turns the terms
 * the network returned into the terms and conditions model, taken from the first entry.
 */
fun NotificationHelper.map(value: Any?): Any? = when (kind) {
    22 -> {
        val terms = (value as TermsConditionsResponse).terms.first()
        TermsConditions(terms.userHasConsented, terms.text, terms.version)
    }
    else -> throw IllegalStateException("Unknown mapper kind: $kind")
}
