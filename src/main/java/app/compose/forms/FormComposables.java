package app.compose.forms;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class FormComposables {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda contentLambda = (ComposableLambda) (Object) ComposableRouteContent.instance;
}
