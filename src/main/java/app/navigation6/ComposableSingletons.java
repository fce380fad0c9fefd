/*
 * Holds one composable lambda, created once at class load around
 * VehicleDestinationContent.instance, so every caller shares the same instance.
 */
package app.navigation6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1079443689, false, VehicleDestinationContent.instance);
}
