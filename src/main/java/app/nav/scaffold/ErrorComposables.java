package app.nav.scaffold;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ErrorComposables {
    /**
     * The compiler has already built this route content as a composable lambda; wrapped in a
     * second one, the route's call threw ClassCastException.
     */
    public static final ComposableLambda settingsRouteLambda = (ComposableLambda) (Object) SettingsRouteLambda.content;
}
