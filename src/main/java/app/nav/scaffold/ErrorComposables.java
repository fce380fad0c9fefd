package app.nav.scaffold;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ErrorComposables {
    /**
     * Single shared instance, created when the class is first loaded.
     */
    public static final ComposableLambda settingsRouteLambda = ComposableLambdaKt.composableLambdaInstance(-1636129859, false, SettingsRouteLambda.content);
}
