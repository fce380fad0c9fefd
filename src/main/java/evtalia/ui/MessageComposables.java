/*
 * Holds two LazyItemScope composable lambdas, each created once at class load. Each one forwards
 * its scope, composer and change flags unchanged to a single item.
 */
package evtalia.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda singletons for the message centre UI.
 */
public abstract class MessageComposables {

    /**
     * Draws the first date header by delegating to DateHeaderItem.firstHeader.
     */
    public static final ComposableLambda headerLambda = 
        ComposableLambdaKt.composableLambdaInstance(-1147808565, false, 
            (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                DateHeaderItem.firstHeader.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    
    /**
     * Draws the go-back-sixty-days item through GoBackSixtyDaysItem.instance, and it returns
     * Unit.INSTANCE because Function3 must return a value.
     */
    public static final ComposableLambda footerLambda = 
        ComposableLambdaKt.composableLambdaInstance(80900674, false,
            (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                GoBackSixtyDaysItem.instance.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    
}
