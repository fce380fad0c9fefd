/*
 * A single composable lambda for the confirm dialog, wrapping VehicleFteContent.instance under a
 * fixed key with tracking off.
 */
package vehicle.details.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdas {
    public static final ComposableLambda confirmDialog = ComposableLambdaKt.composableLambdaInstance(-1695934353, false, VehicleFteContent.instance);
}
