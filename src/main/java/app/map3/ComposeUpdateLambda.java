/*
 * Restart callback that reruns MapScreenKt.MapScreenStyle with the stored flags plus bit 1
 * whenever Compose restarts that scope. The changed argument is only unboxed and is not used.
 */
package app.map3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda implements Function2 {

    public final int flags;

    public ComposeUpdateLambda(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).intValue();
        MapScreenKt.MapScreenStyle(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
