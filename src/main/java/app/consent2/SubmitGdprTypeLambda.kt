/*
 * Wraps the GDPR type and a one-item brand list in a GdprTypeRequest, then submits it for the key
 * through the delegate, cast to ConsentApi.
 */
package app.consent2

import app.consent.ConsentApi
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.gdpr.GdprTypeRequest

val SubmitGdprTypeLambda: suspend (owner: Logger2, key: String, gdprType: String, brand: String) -> Any? =
    { owner: Logger2, key: String, gdprType: String, brand: String ->
        val request = GdprTypeRequest(gdprType, listOf(brand))
        (owner.delegate as ConsentApi).submitGdprType(key, request)
    }
