/*
 * Holds two composable lambdas created once at class load, each under a fixed numeric key,
 * wrapping EmptyItemContent.ITEM_PLACEHOLDER and DriverListPreview.PREVIEW_INSTANCE.
 */
package app.driver;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    public static final ComposableLambda emptyItemLambda = ComposableLambdaKt.composableLambdaInstance(936086722, false, EmptyItemContent.ITEM_PLACEHOLDER);
    public static final ComposableLambda driverListLambda = ComposableLambdaKt.composableLambdaInstance(-961078163, false, DriverListPreview.PREVIEW_INSTANCE);
}
