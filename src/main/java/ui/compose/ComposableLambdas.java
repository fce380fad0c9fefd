package ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is created once at class load with tracking off. Its integer key must stay fixed and
 * distinct from the others.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-296270570, false, CategoryEffectLambda.firstBody);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1259050980, false, CategoryEffectLambda.secondBody);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(604354226, false, CategoryEffectLambda.thirdBody);
}
