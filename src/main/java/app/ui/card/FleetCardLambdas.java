/*
 * Wraps the padded-content lambda once, at class load, into a shared composable lambda with a
 * fixed key and tracking off.
 */
package app.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FleetCardLambdas {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-117851308, false, PaddedContentLambdaKt.getPaddedContentLambda());
}
