/*
 * Creates two composable lambdas once, when the class is initialized, and keeps them in static
 * fields so every caller shares the same instances. Each one wraps a PreviewLambda singleton.
 */
package app.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda primaryComposable;
    public static final ComposableLambda secondaryComposable;

    static {
        PreviewLambda primaryLambda = PreviewLambda.routesPreview;
        // Each lambda gets its own fixed integer key and is created with tracking turned off.
        ComposableLambda primaryComp = ComposableLambdaKt.composableLambdaInstance(1330251860, false, primaryLambda);
        primaryComposable = primaryComp;

        PreviewLambda secondaryLambda = PreviewLambda.themePreview;
        ComposableLambda secondaryComp = ComposableLambdaKt.composableLambdaInstance(-198612782, false, secondaryLambda);
        secondaryComposable = secondaryComp;
    }
}
