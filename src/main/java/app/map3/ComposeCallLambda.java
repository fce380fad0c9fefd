/*
 * Holds the arguments of one ScreenContent.render call so that Compose can rerun that call when
 * the scope restarts. invoke casts the composer, checks the changed argument only as an Integer
 * and does not otherwise use it, and returns Unit.
 */
package app.map3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {

    public final Modifier modifier;

    public final MapStateHolder state;

    public final Function0 callback;

    public final Function2 content;

    public final List items;

    public final int changedFlags;

    public ComposeCallLambda(Modifier modifier, MapStateHolder state, Function0 callback, Function2 content, List items, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.content = content;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Adding bit 1 to the stored flags makes render keep these stored arguments instead of
        // resetting them to defaults, unless the composer reports its defaults invalid.
        ScreenContent.render(modifier, state, callback, content, items, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
