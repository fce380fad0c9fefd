package app.settings

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores every emitted flag value in [flagRef].
 */
class BooleanFlagCollector(
    private val flagRef: Ref.BooleanRef,
) : FlowCollector<Boolean> {

    /**
     * Only the latest value is kept; earlier emissions are overwritten.
     */
    override suspend fun emit(value: Boolean) {
        flagRef.element = value
    }
}
