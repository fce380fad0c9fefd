package app.nav.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SheetComposables {
    /**
     * Created once at class load; false marks the lambda untracked.
     */
    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(99477113, false, ComposableRouteLambda.content);
}
