/*
 * Static composable lambdas created once with fixed keys and tracking off, each wrapping a block
 * read from CylaTiaScreenComponents when this class initializes. Every use returns the same
 * instance, so composition sees a stable lambda.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsD {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1049580120, false, CylaTiaScreenComponents.headerPreview);
    public static final ComposableLambda secondHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1058682240, false, CylaTiaScreenComponents.secondHeaderPreview);
    public static final ComposableLambda searchLambda = ComposableLambdaKt.composableLambdaInstance(1335525469, false, CylaTiaScreenComponents.searchPreview);
    public static final ComposableLambda cameraIconLambda = ComposableLambdaKt.composableLambdaInstance(-1107082880, false, CylaTiaScreenComponents.cameraIconPreview);
}
