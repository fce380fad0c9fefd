package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Built once at class load and shared by every caller that reads it.
     */
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1098358856, false, ColumnCardContent.INSTANCE);
}
