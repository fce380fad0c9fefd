/*
 * Fetches terms and conditions by casting the provider's delegate, passing false and the token.
 */
package terms.network

import app.telemetry.bridge.Logger2
import app.termsconditions.TermsConditionsApi

suspend fun loadToken(provider: Logger2, token: String) =
    (provider.delegate as TermsConditionsApi).getTermsConditions(false, token)
