package app.compose.overlay;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class OverlayLambdas {
    /**
     * The message centre's content, which the compiler has already built as a composable lambda
     * (TabScreenLambda is its holder, no function: wrapped, the route's call threw ClassCastException).
     */
    public static final ComposableLambda overlayLambda = (ComposableLambda) (Object) TabScreenLambda.INSTANCE.getEvtaLiaScreen();
}
