package ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Route contents that the compiler has already built as composable lambdas; wrapped in a second
 * one, the route's call threw ClassCastException.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda = (ComposableLambda) (Object) CategoryEffectLambda.firstBody;
    public static final ComposableLambda secondLambda = (ComposableLambda) (Object) CategoryEffectLambda.secondBody;
    public static final ComposableLambda thirdLambda = (ComposableLambda) (Object) CategoryEffectLambda.thirdBody;
}
