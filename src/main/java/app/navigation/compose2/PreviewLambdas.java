package app.navigation.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewLambdas {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda primaryContent = (ComposableLambda) (Object) NavComposableContent.Primary;
    public static final ComposableLambda secondaryContent = (ComposableLambda) (Object) NavComposableContent.Secondary;
}
