package app.nav.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayLambdas {
    /**
     * Two overlays with distinct keys, so Compose tells these lambdas apart.
     */
    public static final ComposableLambda primaryOverlay = ComposableLambdaKt.composableLambdaInstance(-963192360, false, ScreenDestinationLambda.instance);
    public static final ComposableLambda secondaryOverlay = ComposableLambdaKt.composableLambdaInstance(-163712753, false, ScreenDestinationLambda.alternate);
}
