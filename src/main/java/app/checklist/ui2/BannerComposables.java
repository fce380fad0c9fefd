package app.checklist.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BannerComposables {
    /**
     * Two separate instances, one per banner slot, each built once at class load.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1912180065, false, SlotContentLambda.bannerFirst);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-617761218, false, SlotContentLambda.bannerSecond);
}
