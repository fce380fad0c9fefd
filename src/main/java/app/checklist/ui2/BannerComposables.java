package app.checklist.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BannerComposables {
    /**
     * Two separate instances, one per slot of the issue text field (label and placeholder), each built once at class load.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1912180065, false, SlotContentLambda.Companion.getTextSlot());
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-617761218, false, SlotContentLambda.Companion.getExplainSlot());
}
