package app.compose.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableScreens {
    /**
     * Static singleton; the int is its composition group key.
     */
    public static final ComposableLambda screenLambda = ComposableLambdaKt.composableLambdaInstance(2069016731, false, NavComposableLambda.DRIVER_FILTER);
}
