/*
 * Two static composable lambdas built once with fixed keys and tracking off, wrapping
 * CylaTiaScreenComponents blocks read at class initialization.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsF {
    public static final ComposableLambda dividerLambda = ComposableLambdaKt.composableLambdaInstance(-378456998, false, CylaTiaScreenComponents.dividerPreview);
    public static final ComposableLambda tabsLambda = ComposableLambdaKt.composableLambdaInstance(-1386759506, false, CylaTiaScreenComponents.tabsPreview);
}
