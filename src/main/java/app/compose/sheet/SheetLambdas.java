package app.compose.sheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SheetLambdas {
    /**
     * Built once when the class loads and then reused; false turns tracking off.
     */
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(939533087, false, DestinationScreenLambda.INSTANCE.getSettingsScreens());
}
