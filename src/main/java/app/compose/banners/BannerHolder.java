package app.compose.banners;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class BannerHolder {
    /**
     * Created once at class load and shared by every use. LogbookExportNavRoute is no function but
     * an object with a composable invoke, which is called here (wrapped, the route's call threw
     * ClassCastException).
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(178686891, false,
            (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                LogbookExportNavRoute.INSTANCE.invoke(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
}
