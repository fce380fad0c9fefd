package app.nav.compose2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class OverlayLambdas {
    /**
     * Two overlays with distinct keys, so Compose tells these lambdas apart. The route class's
     * composable invoke is called here: its compiled class has no four-argument invoke of the
     * function type (AbstractMethodError when the route opened).
     */
    public static final ComposableLambda primaryOverlay = ComposableLambdaKt.composableLambdaInstance(-963192360, false,
            (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                ScreenDestinationLambda.instance.invoke(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda secondaryOverlay = ComposableLambdaKt.composableLambdaInstance(-163712753, false,
            (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                ScreenDestinationLambda.alternate.invoke(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
}
