package app.navigation.composable;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SettingsLambdas {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda content = (ComposableLambda) (Object) ChargingDestinationLambdaKt.getChargingDestinationLambda();
}
