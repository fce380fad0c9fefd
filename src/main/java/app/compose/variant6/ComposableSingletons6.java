package app.compose.variant6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons6 {
    public static final ComposableLambda lambda;

    static {
        // Created once when the class initializes, so every caller shares this same lambda
        // instance.
        lambda = ComposableLambdaKt.composableLambdaInstance(-848009529, false, AltNavComposableLambda.instance);
    }
}
