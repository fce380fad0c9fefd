/*
 * Holds four Compose lambda instances built once at class load: one wraps a single preview item,
 * three wrap different static members of BatteryStatusPreviewItems, each with a fixed integer key
 * and tracking turned off.
 */
package app.preview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    public static final ComposableLambda errorStateLambda = ComposableLambdaKt.composableLambdaInstance(-1167657505, false, ErrorStatePreviewItem.instance);
    public static final ComposableLambda batteryLambda = ComposableLambdaKt.composableLambdaInstance(-965900492, false, BatteryStatusPreviewItems.batteryTile);
    public static final ComposableLambda fuelLambda = ComposableLambdaKt.composableLambdaInstance(223142796, false, BatteryStatusPreviewItems.fuelTile);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1567228066, false, BatteryStatusPreviewItems.noInfoPreview);
}
