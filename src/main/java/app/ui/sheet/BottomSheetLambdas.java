/*
 * Builds one static composable lambda, with a fixed key and tracking off, around the camera icon
 * slot's content.
 */
package app.ui.sheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BottomSheetLambdas {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-584938797, false, CameraIconSlot.content);
}
