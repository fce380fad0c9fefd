/*
 * Composable body of the map screen. It settles its arguments, collects the credential and session
 * state flows, initializes the map SDK with the current credentials and applies the map style. It
 * then calls MapContent with a remembered session action and the holder's camera target flow. The
 * restart group opened at the start is closed at the end, and a ComposeCallLambda is registered so
 * that Compose can replay the call.
 */
package app.map3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.components.PlaceholderLambda;

import app.cache.DispatchingFunction2;

import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ScreenContent {

    public static final void render(Modifier modifier, MapStateHolder state, Function0 callback, Function2 content, List items, Composer composer, int changedFlags) {
        Modifier mod = modifier;
        MapStateHolder holder = state;
        Function0 cb = callback;
        Function2 content1 = content;
        Composer composer1 = composer.startRestartGroup(883860462);
        int flags = changedFlags | 0xd96;
        // The 0x70000 field is filled only when the caller left it empty: 131072 if
        // composer.changed(true) reports a change, otherwise 65536.
        if ((changedFlags & 0x70000) == 0) {
            flags |= composer1.changed(true) ? 131072 : 65536;
        }
        composer1.startDefaults();
        int flags1;
        // A restart through ComposeCallLambda sets bit 1, so the arguments that were passed are
        // kept. Without bit 1, or when defaults are invalid, the branch below sets all four
        // arguments.
        if ((changedFlags & 1) != 0 && !composer1.getDefaultsInvalid()) {
            composer1.skipToGroupEnd();
            flags1 = flags & ~0x70;
        } else {
            // The defaults are the empty Modifier, a remembered MapStateHolder,
            // PlaceholderLambda(12) and DispatchingFunction2(3).
            mod = Modifier.Companion;
            holder = MapScreenKt.rememberMapStateHolder(composer1, 0);
            flags1 = flags & ~0x70;
            cb = new PlaceholderLambda(12);
            content1 = new DispatchingFunction2(3);
        }
        composer1.endDefaults();
        State placeholderState = SnapshotStateKt.collectAsState(ScreenStates.placeholderState, null, composer1, 8, 1);
        State sessionState = SnapshotStateKt.collectAsState(ScreenStates.sessionState, null, composer1, 8, 1);
        // Runs each time this body executes, so the SDK receives whatever key id and secret
        // placeholderState holds at that moment, including its initial "null" strings.
        AppUtils.initMapSdk(composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext()), ((HereCredentials) placeholderState.getValue()).getAccessKeyId(), ((HereCredentials) placeholderState.getValue()).getAccessKeySecret());
        MapScreenKt.MapScreenStyle(composer1, 0);
        composer1.startReplaceableGroup(343329370);
        boolean changed = composer1.changed(sessionState);
        Object remembered = composer1.rememberedValue();
        // A new StateAction is built only when sessionState differs from the one seen last time or
        // when nothing has been remembered yet, so the same callback instance is passed down
        // otherwise.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new StateAction(sessionState, 1);
            composer1.updateRememberedValue(remembered);
        }
        Function0 onSessionAction = (Function0) remembered;
        composer1.endReplaceableGroup();
        int shiftedFlags = flags1 << 3;
        // The camera target flow comes from the resolved holder, and the literal true is passed
        // for the flag-like parameter.
        app.map.MapScreenKt.MapContent(mod, onSessionAction, cb, holder.getCameraTargetFlow(), content1, items, true, composer1,
                flags1 & 0xe | 0x41000 | flags1 & 0x380 | 0xe000 & shiftedFlags | shiftedFlags & 0x380000);
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // The lambda stores the original changedFlags, not flags1; on restart it adds bit 1
            // itself.
            scope.updateScope(new ComposeCallLambda(mod, holder, cb, content1, items, changedFlags));
        }
    }
}
