package app.compose.variant5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons5 {
    public static final ComposableLambda lambda;

    static {
        // Created once when the class initializes, so every caller shares this same lambda
        // instance.
        lambda = ComposableLambdaKt.composableLambdaInstance(-1430314567, false, NavComposableLambda.instance);
    }
}
