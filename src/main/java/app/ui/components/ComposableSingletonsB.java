package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared lambdas built once at class load. The int argument is the group key and false disables
 * tracking; a key change alters group identity.
 */
public abstract class ComposableSingletonsB {
    public static final ComposableLambda noOpRowLambda = ComposableLambdaKt.composableLambdaInstance(-65103480, false, SlotLambda.NoOpRowContent);
    public static final ComposableLambda actionsRowLambda = ComposableLambdaKt.composableLambdaInstance(236532791, false, SlotLambda.ActionsRowContent);
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1573100018, false, CylaTiaScreenComponents.titlePreview);
    public static final ComposableLambda paddedBoxLambda = ComposableLambdaKt.composableLambdaInstance(-357663747, false, PaddedBoxContent.INSTANCE);
    public static final ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(-1231851986, false, CylaTiaScreenComponents.scaffoldPreview);
}
