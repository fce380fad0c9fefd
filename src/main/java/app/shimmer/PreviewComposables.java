/*
 * Holds one ComposableLambda, built once at class load around ShimmerCardLambda.INSTANCE, which
 * PreviewWrapper.Preview passes to ComposableHost.Content.
 */
package app.shimmer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(
            1758814932,
            false,
            ShimmerCardLambda.INSTANCE
    );
}
