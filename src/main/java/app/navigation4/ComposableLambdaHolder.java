package app.navigation4;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaHolder {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda content = (ComposableLambda) (Object) NavHostComposable.composable;
}
