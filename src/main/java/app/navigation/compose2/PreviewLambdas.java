package app.navigation.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
    /**
     * Built once at class load and reused; the two keys must stay distinct.
     */
    public static final ComposableLambda primaryContent = ComposableLambdaKt.composableLambdaInstance(-153006940, false, NavComposableContent.Primary);
    public static final ComposableLambda secondaryContent = ComposableLambdaKt.composableLambdaInstance(-565063161, false, NavComposableContent.Secondary);
}
