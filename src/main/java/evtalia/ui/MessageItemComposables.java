package evtalia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons for the message centre UI.
 */
public abstract class MessageItemComposables {

    /**
     * Held in static fields so each header lambda is built once per class load and reused by every
     * composition.
     */
    public static final ComposableLambda secondHeaderLambda =
        ComposableLambdaKt.composableLambdaInstance(866459976, false,
        DateHeaderItem.secondHeader);

    public static final ComposableLambda todayHeaderLambda = 
        ComposableLambdaKt.composableLambdaInstance(1512807404, false, 
            DateHeaderItem.todayHeader);
    
    public static final ComposableLambda yesterdayHeaderLambda = 
        ComposableLambdaKt.composableLambdaInstance(-559452765, false, 
            DateHeaderItem.yesterdayHeader);
    
    public static final ComposableLambda sixtyDaysHeaderLambda = 
        ComposableLambdaKt.composableLambdaInstance(658826852, false, 
            DateHeaderItem.sixtyDaysHeader);
}
