/*
 * Two composable lambdas, each created once when the class initializes, that render a navigation
 * destination by passing the animated scope, back stack entry, composer and change flags straight
 * to a screen lambda.
 */
package app.compose;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class ComposableSingletons {
    /**
     * The integer is the key for this lambda's composition group, and false marks it as untracked;
     * this one renders introScreen.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1204993096, false, (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                NavScreenLambda.introScreen.INSTANCE.invoke(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
    /**
     * Same shape as headerLambda with its own key, but it renders mainScreen.
     */
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(296554265, false, (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                NavScreenLambda.mainScreen.INSTANCE.invoke(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
}
