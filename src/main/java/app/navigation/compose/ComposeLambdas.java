package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds ComposableScreenContent.content, which the compiler has already built as a composable
 * lambda; wrapped in a second one, the route's call threw ClassCastException.
 */
public abstract class ComposeLambdas {
    public static final ComposableLambda contentLambda = (ComposableLambda) (Object) ComposableScreenContentKt.getComposableScreenContent();
}
