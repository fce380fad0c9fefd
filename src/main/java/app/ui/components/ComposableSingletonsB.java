/*
 * Static composable lambdas, each created once with a fixed key and tracking off, whose bodies
 * forward their arguments to another composable and return Unit. Because the target is looked up
 * inside the body, the delegated field or instance is read on each invocation rather than captured
 * when this class initializes.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposableSingletonsB {
    /**
     * Row slot lambdas take a RowScope as first argument, matching content placed inside a row.
     */
    public static final ComposableLambda noOpRowLambda = ComposableLambdaKt.composableLambdaInstance(-65103480, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                SlotLambda.NoOpRowContent.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda actionsRowLambda = ComposableLambdaKt.composableLambdaInstance(236532791, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                SlotLambda.ActionsRowContent.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    /**
     * Function2 lambdas take only the composer and change flags, for content with no receiving
     * scope.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1573100018, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                CylaTiaScreenComponents.titlePreview.invoke(composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda paddedBoxLambda = ComposableLambdaKt.composableLambdaInstance(-357663747, false, (Function3<PaddingValues, Composer, Integer, Unit>) (padding, composer, changed) -> {
                // The delegate comes from PaddedBoxContent.INSTANCE.getInstance() on every call,
                // and the incoming padding is passed straight through.
                PaddedBoxContent.INSTANCE.getInstance().invoke(padding, composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(-1231851986, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                CylaTiaScreenComponents.scaffoldPreview.invoke(composer, changed);
                return Unit.INSTANCE;
            });
}
