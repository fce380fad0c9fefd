package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared composable lambda instance that wraps ComposableScreenContent.content.
 */
public abstract class ComposeLambdas {
    /**
     * The numeric key is passed through as is and should be kept stable.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-382445378, false, ComposableScreenContentKt.getComposableScreenContent());
}
