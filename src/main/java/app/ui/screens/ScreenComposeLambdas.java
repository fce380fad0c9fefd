package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ScreenComposeLambdas {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda contentLambda = (ComposableLambda) (Object) ScreenComposeContent.content;
}
