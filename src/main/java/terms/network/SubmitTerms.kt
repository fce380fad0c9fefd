/*
 * Sends a consent post through the provider's delegate; the cast throws ClassCastException if the
 * delegate is not a TermsConditionsApi.
 */
package terms.network

import app.telemetry.bridge.Logger2
import app.termsconditions.TermsConditionsApi
import com.melbevan.weldevex.lib.network.post.TermsConditionsPost

suspend fun submitTerms(provider: Logger2, post: TermsConditionsPost) =
    (provider.delegate as TermsConditionsApi).giveConsent(post)
