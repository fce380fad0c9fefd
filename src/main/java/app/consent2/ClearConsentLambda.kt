/*
 * Clears consent for the key through the owner's delegate, cast to ConsentMethodApi.
 */
package app.consent2

import app.consent.ConsentMethodApi
import app.telemetry.bridge.Logger2

val ClearConsentLambda: suspend (owner: Logger2, key: String) -> Any? =
    { owner: Logger2, key: String -> (owner.delegate as ConsentMethodApi).clear(key) }
