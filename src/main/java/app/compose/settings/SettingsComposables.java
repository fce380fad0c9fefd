package app.compose.settings;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SettingsComposables {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda contentLambda = (ComposableLambda) (Object) ComposableDestinationKt.getComposableDestination();
}
