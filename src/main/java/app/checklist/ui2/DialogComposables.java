package app.checklist.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    /**
     * Created once at class load and reused for the delete icon of every photo card.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(580576886, false, SlotContentLambda.Companion.getIconSlot());
}
