/*
 * Forwards each emitted value to onValue, cast to String when index is 0, otherwise a Number's Int
 * value.
 */
package app.ui.components

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitterAdapter(
    private val onValue: (Any) -> Unit,
    private val index: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (index) {
            0 -> onValue(value as String)
            else -> onValue((value as Number).toInt())
        }
    }
}
