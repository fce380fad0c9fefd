package evtalia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons for the message centre UI.
 */
public abstract class MessageComposables {

    /**
     * Static so each lambda is created once and keeps the same identity across recompositions.
     */
    public static final ComposableLambda headerLambda = 
        ComposableLambdaKt.composableLambdaInstance(-1147808565, false, 
            DateHeaderItem.firstHeader);
    
    public static final ComposableLambda footerLambda = 
        ComposableLambdaKt.composableLambdaInstance(80900674, false, 
            GoBackSixtyDaysItem.instance);
    
}
