package app.debugsettings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Static singletons built once, when the class loads. Each int is that lambda's group key, and
 * false makes the lambda untracked.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1501321067, false, DebugSettingsPreview.INSTANCE);
    public static final ComposableLambda errorCodeLambda = ComposableLambdaKt.composableLambdaInstance(-1111112328, false, EnvironmentHeaderItem.INSTANCE);
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(1594601757, false, ImpersonationLoginUrlText.INSTANCE);
    public static final ComposableLambda lockLambda = ComposableLambdaKt.composableLambdaInstance(1947392607, false, DividerItem.INSTANCE);
    public static final ComposableLambda toastLambda = ComposableLambdaKt.composableLambdaInstance(-8754306, false, FeatureFlagsHeaderItem.INSTANCE);
}
