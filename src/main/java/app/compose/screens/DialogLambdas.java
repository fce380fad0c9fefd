package app.compose.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdas {
    /**
     * Static singleton; the int is its composition group key.
     */
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(1216552491, false, NavComposableLambda.VEHICLE_SEARCH);
}
