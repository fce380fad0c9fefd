/*
 * Composable that draws a circular badge in theme colors and hands its inner content to
 * BadgeCountLambda with the given count. It follows the compose restart-group protocol: change
 * bits are worked out per parameter, the body is skipped when nothing changed, and the end scope
 * lets recomposition call the function again.
 */
package app.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import app.productivity.ComposableCallLambda;

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class BadgeContent {

    public static final void showBadge(Modifier modifier, Integer badgeCount, Composer composer, int changed, int defaultsInvalid) {
        Modifier currentModifier = modifier;
        Composer composer2 = composer.startRestartGroup(1497474076);
        // Bit 1 of defaultsInvalid marks modifier as defaulted; its slot then counts as static (6)
        // and the value is replaced by Modifier.Companion before use.
        int modifierDefault = defaultsInvalid & 1;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            $dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 112) == 0) {
            $dirty |= composer2.changed(badgeCount) ? 32 : 16;
        }
        // Mask 91 tests both parameter slots; 18 means modifier reported same (2) and badgeCount
        // same (16), so an unchanged count of 3 with the same modifier skips the body while the
        // composer is skipping.
        if (($dirty & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            //the badge grows from 20dp to 24dp when it shows a count
            Modifier badgeModifier = ClipKt.clip(BadgeCallsKt.defaultMinSize(currentModifier,
                    badgeCount == null ? (float) 20 : 24,
                    badgeCount == null ? (float) 20 : 24),
                    RoundedCornerShapeKt.getCircleShape());
            FordTheme.INSTANCE.getClass();
            long contentColor = FordTheme.INSTANCE.getColors(composer2, 0).getOnBadge();
            BadgeCallsKt.Badge(badgeModifier, FordTheme.INSTANCE.getColors(composer2, 0).getBadge(), contentColor,
                    (Function3) ComposableLambdaKt.composableLambda(composer2, 1076184713, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer3, changed3) -> {
                                new BadgeCountLambda(badgeCount).invoke(scope, composer3, changed3);
                                return Unit.INSTANCE;
                            }), composer2, 3072);
        }
        // When a restart scope is returned, ComposableCallLambda reruns showBadge with the same
        // count and the same changed and defaultsInvalid flags.
        ScopeUpdateScope companion4 = composer2.endRestartGroup();
        if (companion4 != null) {
            companion4.updateScope(new ComposableCallLambda(currentModifier, badgeCount, changed, defaultsInvalid, 1));
        }
    }
}
