/*
 * Builds a fresh array of nulls sized to flows; kind 0 and every other kind give the same result.
 */
package app.vehicle.actions

import kotlinx.coroutines.flow.Flow

class FlowArrayFactoryLambda(val flows: Array<Flow<*>>, val kind: Int) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<Any?>(flows.size)
        else -> arrayOfNulls<Any?>(flows.size)
    }
}
