package app.compose.forms;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FormComposables {
    /**
     * Created once at class load and shared by every use.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1708360091, false, ComposableRouteContent.instance);
}
