/*
 * Callable wrapper that fetches terms and conditions for one fixed id and version through the
 * repository's terms API.
 */
package fetch.suspend

import app.telemetry.bridge.Logger2

internal class FetchSuspendLambda(
    private val repository: Logger2,
    private val termsAndConditionsId: String,
    private val termsAndConditionsVersion: String,
) {
    suspend operator fun invoke() = repository.termsAndConditionsApi.getTermsAndConditions(
        termsAndConditionsId,
        termsAndConditionsVersion,
    )
}
