/*
 * Two static composable lambdas created once with fixed keys and no tracking; one wraps
 * SlotLambda.TabRowContent, the other a CylaTiaScreenComponents block.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsG {
    public static final ComposableLambda tabRowLambda = ComposableLambdaKt.composableLambdaInstance(2114749405, false, SlotLambda.TabRowContent);
    public static final ComposableLambda defaultTabsLambda = ComposableLambdaKt.composableLambdaInstance(1185726534, false, CylaTiaScreenComponents.defaultTabsPreview);
}
