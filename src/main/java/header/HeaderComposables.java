/*
 * Holds one composable lambda, created once at class load under a fixed numeric key, wrapping
 * NavigationScreenLambda.INSTANCE.
 */
package header;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HeaderComposables {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1228452058, false, NavigationScreenLambda.INSTANCE);
}
