/*
 * Wraps an array of flows as one Flow that, when collected, hands them to the kotlinx
 * combineInternal routine together with an array factory and a transform built from the stored
 * pairs. The kind picked at construction decides which variant both helper objects get.
 */
package app.vehicle.actions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {
    // Selects the combine variant passed to the factory and transform.
    public final int kind;
    public final Pair[] pairs;
    public final Flow[] flows;

    /**
     * Stores both arrays by reference without any checks.
     */
    public CombinedFlow(Flow[] flowArr, Pair[] pairArr, int i) {
        this.kind = i;
        this.flows = flowArr;
        this.pairs = pairArr;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 passes 0 to both helpers; every other kind, negatives included, takes the default
        // branch and passes 1.
        switch (this.kind) {
            case 0:
                Flow[] flowArr = this.flows;
                FlowArrayFactoryLambda flowArrayFactoryLambda = new FlowArrayFactoryLambda(flowArr, 0);
                Pair[] pairArr = this.pairs;
                Object result = CombineKt.combineInternal(flowCollector, flowArr, flowArrayFactoryLambda, new VehicleDetailsCombineLambda(pairArr, 0), continuation);
                // Forwards the suspension marker when combining suspends, and otherwise reports
                // completion as Unit.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            default:
                Flow[] flowArr2 = this.flows;
                FlowArrayFactoryLambda flowArrayFactoryLambda2 = new FlowArrayFactoryLambda(flowArr2, 1);
                Pair[] pairArr2 = this.pairs;
                Object result2 = CombineKt.combineInternal(flowCollector, flowArr2, flowArrayFactoryLambda2, new VehicleDetailsCombineLambda(pairArr2, 1), continuation);
                return result2 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result2;
        }
    }
}
