package app.compose.overlay;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayLambdas {
    /**
     * Built once when the class loads and then reused; false turns tracking off.
     */
    public static final ComposableLambda overlayLambda = ComposableLambdaKt.composableLambdaInstance(217657548, false, TabScreenLambda.INSTANCE);
}
