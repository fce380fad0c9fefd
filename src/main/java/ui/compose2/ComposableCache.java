package ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {

    /**
     * Built once at class load and shared. The integer is the key the Compose runtime uses to
     * identify this lambda.
     */
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(1776131261, false, CategoryEffectLambda.instance);
}
