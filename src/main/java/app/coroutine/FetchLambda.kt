/*
 * Suspending fetch of terms and conditions for the held key and name.
 */
package app.coroutine

import app.checklist.flow.DriverDataAdapter
import app.terms.TermsAndConditionsApi as PageFetcher

internal class FetchLambda(
    private val service: DriverDataAdapter,
    private val key: String,
    private val name: String,
) {
    /**
     * A delegate of another type throws ClassCastException.
     */
    suspend operator fun invoke(): Any? =
        (service.delegate as PageFetcher).getTermsAndConditions(key, name)
}
