package app.compose.home;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class HomeComposables {
    /**
     * The checklist route's content, which the compiler has already built as a composable lambda
     * once (wrapping the holder object instead threw ClassCastException when the route opened).
     */
    public static final ComposableLambda contentLambda = (ComposableLambda) (Object) ComposableRouteContent.INSTANCE.getContent();
}
