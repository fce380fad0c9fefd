package app.navigation4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    /**
     * Fixed key identifies this lambda to Compose; keep it unchanged.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1481275629, false, NavHostComposable.composable);
}
