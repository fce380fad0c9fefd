/*
 * Calls subscribe on the adapter's delegate, cast to SubscriptionRemoteSource, with the
 * constructor's app id, token, locale and region, and returns its result.
 */
package app.push.subscription

import app.checklist.flow.DriverDataAdapter
import datasource.SubscriptionRemoteSource

class SubscriptionUpdateCoroutine(
    private val adapter: DriverDataAdapter,
    private val appId: String,
    private val token: String,
    private val locale: String,
    private val region: String,
) {
    suspend operator fun invoke(): Any? =
        (adapter.delegate as SubscriptionRemoteSource).subscribe(appId, token, locale, region)
}
