package app.compose.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    /**
     * Created once at class load; every screen using it shares this instance.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1332074767, false, ComposableDestinationKt.getComposableDestination());
}
