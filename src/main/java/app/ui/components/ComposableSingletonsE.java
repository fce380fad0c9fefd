/*
 * Static composable lambdas, each built once with a fixed integer key and tracking off, so callers
 * share a stable instance. Most wrap CylaTiaScreenComponents fields read at class initialization.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsE {
    public static final ComposableLambda backArrowLambda = ComposableLambdaKt.composableLambdaInstance(-1663264826, false, CylaTiaScreenComponents.backArrowPreview);
    /**
     * ClearIconContent contributes its singleton INSTANCE instead of a field.
     */
    public static final ComposableLambda clearIconLambda = ComposableLambdaKt.composableLambdaInstance(-1999281378, false, ClearIconContent.INSTANCE);
    public static final ComposableLambda searchBarLambda = ComposableLambdaKt.composableLambdaInstance(-440608529, false, CylaTiaScreenComponents.searchBarPreview);
    public static final ComposableLambda vinSearchLambda = ComposableLambdaKt.composableLambdaInstance(-1372665368, false, CylaTiaScreenComponents.vinSearchPreview);
    public static final ComposableLambda secondSearchBarLambda = ComposableLambdaKt.composableLambdaInstance(-449856457, false, CylaTiaScreenComponents.secondSearchBarPreview);
    public static final ComposableLambda enterVinLambda = ComposableLambdaKt.composableLambdaInstance(721152606, false, CylaTiaScreenComponents.enterVinPreview);
    /**
     * getCloseIconContent is called once, when this class initializes, and its result is kept for
     * every later use.
     */
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(564652968, false, CloseIconContentKt.getCloseIconContent());
}
