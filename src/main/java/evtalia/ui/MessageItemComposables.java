/*
 * Holds four LazyItemScope composable lambdas, each created once at class load under its own
 * integer key. Each one forwards its scope, composer and change flags unchanged to one of
 * DateHeaderItem's header items, so a list can place a header by referring to the shared field.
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
public abstract class MessageItemComposables {

    /**
     * Delegates to DateHeaderItem.secondHeader and passes the changed bits through untouched.
     */
    public static final ComposableLambda secondHeaderLambda =
        ComposableLambdaKt.composableLambdaInstance(866459976, false,
        (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                DateHeaderItem.secondHeader.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });

    /**
     * Delegates to DateHeaderItem.todayHeader and passes the same arguments through.
     */
    public static final ComposableLambda todayHeaderLambda = 
        ComposableLambdaKt.composableLambdaInstance(1512807404, false, 
            (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                DateHeaderItem.todayHeader.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    
    /**
     * Delegates to DateHeaderItem.yesterdayHeader and passes the same arguments through.
     */
    public static final ComposableLambda yesterdayHeaderLambda = 
        ComposableLambdaKt.composableLambdaInstance(-559452765, false, 
            (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                DateHeaderItem.yesterdayHeader.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    
    /**
     * Delegates to DateHeaderItem.sixtyDaysHeader, and it returns Unit.INSTANCE because Function3
     * must return a value.
     */
    public static final ComposableLambda sixtyDaysHeaderLambda = 
        ComposableLambdaKt.composableLambdaInstance(658826852, false, 
            (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                DateHeaderItem.sixtyDaysHeader.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
}
