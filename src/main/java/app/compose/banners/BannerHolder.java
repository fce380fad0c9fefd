package app.compose.banners;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BannerHolder {
    /**
     * Created once at class load and shared by every use.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(178686891, false, LogbookExportNavRoute.INSTANCE);
}
