/*
 * Turns a caught throwable into an error Resource carrying its message and emits it downstream.
 */
package search

import com.melbevan.map.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AddressSearchErrorHandler(
    val collector: FlowCollector<Resource<*>>,
    val th: Throwable
) {
    suspend fun handle() {
        collector.emit(
            Resource.error(th.message)
        )
    }
}
