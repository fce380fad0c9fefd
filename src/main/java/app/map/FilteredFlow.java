/*
 * Wraps a source Flow so that collecting it routes every upstream value through a
 * SwitchingFlowCollector, built with the downstream collector and the shared MutableState. The
 * variant picks the collector's mode: 0, 1 and 2 pass through as they are, and any other value
 * becomes 3.
 */
package app.map;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
    public final int variant;
    public final Flow source;
    public final MutableState state;

    public FilteredFlow(Flow flow, MutableState mutableState, int i) {
        this.variant = i;
        this.source = flow;
        this.state = mutableState;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        Object objCollect;
        switch (this.variant) {
            case 0:
                objCollect = this.source.collect(new SwitchingFlowCollector(0, downstream, this.state), continuation);
                // Kotlin's suspend convention: the source returns COROUTINE_SUSPENDED while it is
                // paused, and that must be passed up unchanged. Any other result means collection
                // finished and is reported as Unit.
                if (objCollect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            case 1:
                objCollect = this.source.collect(new SwitchingFlowCollector(1, downstream, this.state), continuation);
                if (objCollect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            case 2:
                objCollect = this.source.collect(new SwitchingFlowCollector(2, downstream, this.state), continuation);
                if (objCollect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            // Covers every variant outside 0 to 2, negatives included; for example, variant 7
            // collects with mode 3.
            default:
                objCollect = this.source.collect(new SwitchingFlowCollector(3, downstream, this.state), continuation);
                if (objCollect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect;
        }
    }
}
