package app.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream flow with each value passed through [ResourceMappingCollector] of the given kind,
 * which filters or maps it before it reaches the collector.
 */
class FlowFunctionAdapter(
    private val upstream: Flow<*>,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ResourceMappingCollector(collector, kind))
    }
}
