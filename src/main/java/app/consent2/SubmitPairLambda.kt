/*
 * Submits the key with its value through the owner's delegate, cast to ConsentApi.
 */
package app.consent2

import app.consent.ConsentApi
import app.telemetry.bridge.Logger2

val SubmitPairLambda: suspend (owner: Logger2, key: String, value: String) -> Any? =
    { owner: Logger2, key: String, value: String -> (owner.delegate as ConsentApi).submitPair(key, value) }
