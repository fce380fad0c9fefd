/*
 * Creates five composable lambdas once at class load, each wrapping a lambda's shared INSTANCE
 * under its own fixed integer key. Composables that use them receive the same object every time
 * and need no allocation per composition. The false argument marks each one as untracked.
 */
package app.preview.states;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda vehicleStateContent = ComposableLambdaKt.composableLambdaInstance(-584830480, false, VehicleStateContentLambda.INSTANCE);
    public static final ComposableLambda vehicleDetailsPreviewLoadedOne = ComposableLambdaKt.composableLambdaInstance(-1818519470, false, VehicleDetailsPreviewLoadedOneLambda.INSTANCE);
    public static final ComposableLambda vehicleDetailsPreviewLoadedTwo = ComposableLambdaKt.composableLambdaInstance(-982184959, false, VehicleDetailsPreviewLoadedTwoLambda.INSTANCE);
    public static final ComposableLambda vehicleDetailsPreviewContent = ComposableLambdaKt.composableLambdaInstance(-430751584, false, VehicleDetailsPreviewContentLambda.INSTANCE);
    public static final ComposableLambda vehicleDetailsPreviewChecked = ComposableLambdaKt.composableLambdaInstance(-1065924277, false, VehicleDetailsPreviewCheckedLambda.INSTANCE);
}
