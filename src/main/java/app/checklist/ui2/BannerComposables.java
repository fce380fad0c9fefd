package app.checklist.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BannerComposables {
    /**
     * Two separate instances, one per slot of the issue text field (label and placeholder), each built once at class load.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1912180065, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                SlotContentLambda.Companion.getTextSlot().invoke(composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-617761218, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                SlotContentLambda.Companion.getExplainSlot().invoke(composer, changed);
                return Unit.INSTANCE;
            });
}
