package app.compose.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfirmationLambdas {
    /**
     * Static singleton; the int is its composition group key.
     */
    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(-466890557, false, DetailRouteLambda.INSTANCE);
}
