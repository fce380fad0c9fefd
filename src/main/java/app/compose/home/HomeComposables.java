package app.compose.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeComposables {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(837901934, false, ComposableRouteContent.INSTANCE);
}
