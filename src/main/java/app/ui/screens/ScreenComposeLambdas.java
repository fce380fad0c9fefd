package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposeLambdas {
    /**
     * Single shared composable lambda wrapping ScreenComposeContent.content. Keep the numeric key
     * stable.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-556733659, false, ScreenComposeContent.content);
}
