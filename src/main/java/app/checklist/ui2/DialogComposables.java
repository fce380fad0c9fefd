package app.checklist.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class DialogComposables {
    /**
     * Created once at class load and reused for the delete icon of every photo card.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(580576886, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                SlotContentLambda.Companion.getIconSlot().invoke(composer, changed);
                return Unit.INSTANCE;
            });
}
