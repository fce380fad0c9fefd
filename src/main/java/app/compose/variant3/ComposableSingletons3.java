package app.compose.variant3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda lambda;

    static {
        // Created once when the class initializes, so every caller shares this same lambda
        // instance.
        lambda = ComposableLambdaKt.composableLambdaInstance(1987192167, false, IssuesRouteContent.INSTANCE);
    }
}
