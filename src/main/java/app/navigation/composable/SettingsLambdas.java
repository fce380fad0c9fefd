package app.navigation.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    /**
     * Created once at class load and shared by every use of this content.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1077235541, false, ChargingDestinationLambdaKt.getChargingDestinationLambda());
}
