package app.config

import app.site.DatadogSite
import okhttp3.Authenticator
import tracing.PropagationStyle

/**
 * The monitoring SDK's core settings. The first-party hosts are kept as one map from each host
 * to the tracing header styles sent to it; built from a plain host list, no host is kept when
 * the list is null.
 */
data class CoreConfig(
    val needsClearTextHttp: Boolean,
    val useProxy: Boolean,
    val proxyOptions: Map<String, String>,
    val batchSize: CategoryEffectLambda,
    val uploadFrequency: AnchorsFactory,
    val firstPartyHostsWithHeaderTypes: Map<String, Set<PropagationStyle>>,
    val authenticator: Authenticator,
    val webViewTrackingHosts: List<String>,
    val site: DatadogSite
) {

    constructor(
        needsClearTextHttp: Boolean,
        useProxy: Boolean,
        proxyOptions: Map<String, String>,
        batchSize: CategoryEffectLambda,
        uploadFrequency: AnchorsFactory,
        firstPartyHosts: List<String>?,
        authenticator: Authenticator,
        webViewTrackingHosts: List<String>,
        site: DatadogSite
    ) : this(
        needsClearTextHttp,
        useProxy,
        proxyOptions,
        batchSize,
        uploadFrequency,
        firstPartyHosts?.associateWith { setOf(PropagationStyle.DATADOG) } ?: emptyMap(),
        authenticator,
        webViewTrackingHosts,
        site
    )
}
