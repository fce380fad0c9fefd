/*
 * Holds five static ComposableLambda singletons, each made once by composableLambdaInstance with a
 * fixed group key and tracking off, whose body forwards its arguments to a singleton's invoke and
 * returns Unit. Two of them are Function2 over Composer and the changed flags. The other three are
 * Function3 that also take a LazyItemScope.
 */
package app.debugsettings.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposableLambdas {
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1501321067, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                DebugSettingsPreview.INSTANCE.invoke(composer, changed);
                return Unit.INSTANCE;
            });
    /**
     * The LazyItemScope received here is passed unchanged to EnvironmentHeaderItem, the same as
     * lockLambda and toastLambda do for their targets.
     */
    public static final ComposableLambda errorCodeLambda = ComposableLambdaKt.composableLambdaInstance(-1111112328, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                EnvironmentHeaderItem.INSTANCE.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(1594601757, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                ImpersonationLoginUrlText.INSTANCE.invoke(composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda lockLambda = ComposableLambdaKt.composableLambdaInstance(1947392607, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                DividerItem.INSTANCE.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
    public static final ComposableLambda toastLambda = ComposableLambdaKt.composableLambdaInstance(-8754306, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                FeatureFlagsHeaderItem.INSTANCE.invoke(scope, composer, changed);
                return Unit.INSTANCE;
            });
}
