package app.compose.dialogs;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class ConfirmationLambdas {
    /**
     * Static singleton; the int is its composition group key. The route class's composable invoke
     * is called here: its compiled class has no four-argument invoke of the function type
     * (AbstractMethodError when the route opened).
     */
    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(-466890557, false,
            (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                DetailRouteLambda.INSTANCE.invoke(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
}
