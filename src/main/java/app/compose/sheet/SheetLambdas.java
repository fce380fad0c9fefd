package app.compose.sheet;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SheetLambdas {
    /**
     * The settings screen lambda, which the compiler has already built as a composable lambda
     * once; wrapping it again would hand the route's four arguments to a two-argument call.
     */
    public static final ComposableLambda sheetLambda = (ComposableLambda) (Object) DestinationScreenLambda.INSTANCE.getSettingsScreens();
}
