/*
 * Holds one composable lambda, built once when the class initializes, that forwards a navigation
 * destination's content call to IssuesRouteContent.
 */
package app.compose.variant3;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda lambda;

    static {
        // getInstance() runs on every invocation, not at setup; the changed bitmask passes through
        // unchanged, false marks the lambda untracked, and Unit.INSTANCE satisfies Function4's
        // return type.
        lambda = ComposableLambdaKt.composableLambdaInstance(1987192167, false, (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                IssuesRouteContent.INSTANCE.getInstance().invoke(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
    }
}
