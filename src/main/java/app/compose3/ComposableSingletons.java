/*
 * Holds one composable lambda, created once when the class loads and shared by every use, that
 * forwards its column scope, composer and changed flags to ColumnCardContent.INSTANCE and then
 * returns Unit.
 */
package app.compose3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ComposableSingletons {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1098358856, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                ColumnCardContent.INSTANCE.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
}
