package app.nav.compose;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SheetComposables {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda sheetContent = (ComposableLambda) (Object) ComposableRouteLambda.content;
}
